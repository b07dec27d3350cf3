/*
 * Shrinks this single-line, end-ellipsized TextView's text until it fits the measured width and,
 * when the height is bounded, the height too, but never below 8dp. onMeasure binary-searches a
 * size using overflows, which lays the text out with StaticLayout, then applies the result in
 * pixels and measures again. lastWidth, lastText and lastSize cache the outcome, so passes with
 * the same width and text skip the search. The setTextSize overrides record the requested size in
 * textSizeCache as the upper bound and, like setMaxLines, reset lastWidth to -1 so the next
 * measure recomputes.
 */
package app.cache;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A TextView that resizes its text to fit in the available space.
 */
public final class AutoSizeTextView extends TextView {

    /**
     * -1 never matches a real positive width, so it forces a fresh computation on the next
     * measure.
     */
    private int lastWidth = -1;
    private float lastSize = -1f;
    private String lastText = "";
    private int maxLines;
    /**
     * Size requested through setTextSize, in pixels; the search never goes above it, while the
     * size actually shown may be smaller.
     */
    private float textSizeCache;

    public AutoSizeTextView(Context context) {
        super(context);
        setMaxLines(1);
        setEllipsize(TextUtils.TruncateAt.END);
        // Read after the superclass constructor, so the starting upper bound is the view's default
        // text size.
        textSizeCache = getTextSize();
    }

    /**
     * Returns whether the text at the given size needs more lines or more height than allowed.
     */
    private static boolean overflows(
            float size, TextPaint tp, String text, int width, int height, int numLines) {
        tp.setTextSize(size);
        // Spacing multiplier 1 and extra 0 keep the paint's natural line height, so getHeight
        // reflects plain stacked lines.
        StaticLayout sl = new StaticLayout(
                text, tp, width, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
        return sl.getLineCount() > numLines || sl.getHeight() > height;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float optimalTextSize = textSizeCache;

        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (width > 0) {
            String text = getText().toString();
            // Only a new width, new text, or a new asked size or line limit (which clear lastWidth)
            // causes a recomputation; otherwise the last size is reused.
            if (width != lastWidth || !text.equals(lastText)) {
                lastWidth = width;
                int heightMode = MeasureSpec.getMode(heightMeasureSpec);
                final int height;
                if (heightMode == MeasureSpec.EXACTLY || heightMode == MeasureSpec.AT_MOST) {
                    // The height is bounded, don't resize above this.
                    height = MeasureSpec.getSize(heightMeasureSpec);
                } else {
                    height = Integer.MAX_VALUE;
                }
                lastText = text;
                // Padding plus one extra pixel is taken off; with an unbounded height,
                // Integer.MAX_VALUE minus padding stays positive, so only the width can skip the
                // search.
                int textWidth = width - (getCompoundPaddingLeft() + getCompoundPaddingRight() + 1);
                int textHeight = height - (getCompoundPaddingTop() + getCompoundPaddingBottom() + 1);
                optimalTextSize = textSizeCache;
                if (textWidth > 0) {
                    String measuredText = getText().toString();
                    float desiredSize = textSizeCache;
                    TextPaint paint = getPaint();
                    Typeface typeface = getTypeface();
                    float minSize = DisplayUtils.dpToPxRounded(8f);
                    // Measuring with a copy means the trial sizes set in overflows never change
                    // the paint the view draws with.
                    Paint basePaint = new Paint();
                    basePaint.set(paint);
                    TextPaint measurePaint = new TextPaint(basePaint);
                    measurePaint.setTypeface(typeface);
                    // If the desired size overflows, find the right value with binary search.
                    if (overflows(desiredSize, measurePaint, measuredText, textWidth, textHeight, maxLines)) {
                        // desiredSize is known to overflow and minSize is treated as fitting, and
                        // the gap halves each step until it is at most half a pixel; e.g. 40 and
                        // 16 px try 28 first, reaching the limit after six steps.
                        while (desiredSize - minSize > 0.5f) {
                            float testSize = (desiredSize + minSize) / 2;
                            if (overflows(testSize,
                                    measurePaint, measuredText, textWidth, textHeight, maxLines)) {
                                desiredSize = testSize;
                            } else {
                                minSize = testSize;
                            }
                        }
                        // The lower bound is kept, which is the largest size seen to fit, or 8dp
                        // if every trial overflowed.
                        desiredSize = minSize;
                    }
                    optimalTextSize = desiredSize;
                    // Sizes of 10 px or more are floored to whole pixels, e.g. 23.7 becomes 23;
                    // smaller ones keep their fraction.
                    if (optimalTextSize >= 10f) {
                        // If we are really small anyway, don't bother rounding.
                        optimalTextSize = (float) Math.floor(optimalTextSize);
                    }
                }
                lastSize = optimalTextSize;
            } else {
                optimalTextSize = lastSize;
            }
        }
        // Only a change over 0.1 px is applied; calling super.setTextSize bypasses this class's
        // override, so textSizeCache and lastWidth are not reset by our own adjustment.
        if (Math.abs(getTextSize() - optimalTextSize) > 0.1f) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, optimalTextSize);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void setMaxLines(int maxlines) {
        super.setMaxLines(maxlines);
        maxLines = maxlines;
        // Clearing lastWidth makes the next onMeasure search again under the new line limit.
        lastWidth = -1;
    }

    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
        textSizeCache = getTextSize();
        lastWidth = -1;
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        textSizeCache = getTextSize();
        lastWidth = -1;
    }
}
