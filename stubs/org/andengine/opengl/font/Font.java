// Stand-in for AndEngine (GLES2, org.andengine): a typeface at a size; text is measured with an
// android.graphics.Paint set up the same way.
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

public class Font {
    private final ITexture texture;
    private final Paint paint = new Paint();

    public Font(ITexture texture, Typeface typeface, float size, boolean antiAlias, int color) {
        this.texture = texture;
        paint.setTypeface(typeface);
        paint.setTextSize(size);
        paint.setAntiAlias(antiAlias);
        paint.setColor(color);
    }

    public void load() {
        texture.load();
    }

    public float measureText(String text) {
        return paint.measureText(text);
    }

    public float getLineHeight() {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return metrics.descent - metrics.ascent;
    }
}
