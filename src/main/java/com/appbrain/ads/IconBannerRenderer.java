/*
 * Builds a vertical ad card from a background gradient, the loaded app icon, a centred title that
 * takes spare height, and a 60dp row with a stroked button showing the glyph from
 * BannerStyles.createIcon. Sizes come from the SizeHelper for dp and text and from the banner's
 * own width and height for the icon. Button clicks go straight to the ad's click listener, while
 * clicks elsewhere on the card reach an IconClickListener that knows the button view and its
 * margins.
 */
package com.appbrain.ads;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.cache.AutoSizeTextView;
import app.cache.DisplayUtils;
import app.cache.ImageLoader;
import app.cache.PlatformCompat;
import shapes.ShapeHelper;
import ui.ClickCallback;

/**
 * Renders an ad as an icon, the app title and a button below them.
 */
final class IconBannerRenderer extends BannerRenderer {
  public IconBannerRenderer() {
    super(true);
  }

  @Override
  protected View createView(Context context, BannerParams params) {
    SizeHelper sizeHelper = params.getSizeHelper(100, 200);
    int halfPadding = sizeHelper.dpToPx(4);
    int mediumPadding = sizeHelper.dpToPx(8);
    ImageView iconView = new ImageView(context);
    ImageLoader.getInstance().load(iconView, params.info.iconUrl);

    // The icon side is the smallest of a third of the height, half the width and 50dp; for a 160
    // by 300 px banner at density 2 that is min(100, min(80, 100)) = 80 px.
    int iconSize = Math.min(params.height / 3, Math.min(params.width / 2,
        DisplayUtils.dpToPxRounded(50)));
    LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
    iconParams.bottomMargin = sizeHelper.dpToPx(16);
    iconParams.leftMargin = halfPadding;
    iconParams.rightMargin = halfPadding;
    iconParams.topMargin = halfPadding;

    AutoSizeTextView titleView = new AutoSizeTextView(context);
    titleView.setText(params.info.title);
    // Banners wider than 90dp allow four title lines, narrower ones five.
    boolean wide = params.width > DisplayUtils.dpToPxRounded(90);
    titleView.setMaxLines(wide ? 4 : 5);
    titleView.setTypeface(Typeface.SANS_SERIF);
    titleView.setTextSize(sizeHelper.scaleText(16));
    ColorScheme colorScheme = params.scheme;
    titleView.setTextColor(colorScheme.textColor);
    titleView.setGravity(Gravity.CENTER);

    LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT);
    titleParams.leftMargin = halfPadding;
    titleParams.rightMargin = halfPadding;
    titleParams.bottomMargin = mediumPadding;
    // Weight 1 lets the title take all vertical space left over, which keeps the button row at the
    // bottom.
    titleParams.weight = 1;

    int buttonPadding = sizeHelper.dpToPx(8);
    ImageView buttonView = new ImageView(context);
    ShapeDrawable buttonIcon = BannerStyles.createIcon(colorScheme.accentColor, sizeHelper);
    buttonView.setImageDrawable(buttonIcon);
    buttonView.setPadding(buttonPadding, buttonPadding, buttonPadding, buttonPadding);
    int strokeWidth = sizeHelper.dpToPx(1);
    // The background uses the button fill, the stroke color and a two-thirds darker shade of that
    // stroke, with a stroke 1dp wide.
    Drawable drawable = ShapeHelper.create(colorScheme.buttonFill, colorScheme.buttonStroke,
        BannerStyles.darken(colorScheme.buttonStroke), strokeWidth, 0);
    PlatformCompat.getInstance().setBackground(buttonView, drawable);
    buttonView.setOnClickListener(params.info.clickListener);

    FrameLayout.LayoutParams buttonParams = new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    buttonParams.gravity = Gravity.BOTTOM;
    buttonParams.setMargins(halfPadding, mediumPadding, halfPadding, halfPadding);
    FrameLayout buttonContainer = new FrameLayout(context);
    buttonContainer.addView(buttonView, buttonParams);

    LinearLayout.LayoutParams buttonRowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
        sizeHelper.dpToPx(60));
    buttonRowParams.gravity = Gravity.BOTTOM;

    GradientDrawable backgroundGradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
        new int[]{colorScheme.gradientTop, colorScheme.gradientBottom});
    LinearLayout layout = new LinearLayout(context);
    layout.setOrientation(LinearLayout.VERTICAL);
    layout.setGravity(Gravity.CENTER);
    PlatformCompat.getInstance().setBackground(layout, backgroundGradient);
    layout.addView(iconView, iconParams);
    layout.addView(titleView, titleParams);
    layout.addView(buttonContainer, buttonRowParams);
    // The cast holds because addView stored buttonParams, a FrameLayout.LayoutParams, on
    // buttonView, so the listener receives halfPadding, mediumPadding, halfPadding and
    // halfPadding.
    ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) buttonView.getLayoutParams();
    ClickCallback clickCallback = new ClickCallback(null);
    IconClickListener iconClickListener = new IconClickListener(buttonView,
        clickCallback, margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin);
    layout.setOnClickListener(iconClickListener);
    return layout;
  }
}
