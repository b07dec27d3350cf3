/*
 * Builds the style 2 banner: a rounded card filled with the scheme's bottom gradient color and
 * stroked in its frame color, holding the shared row that BannerStyles.createRow builds.
 */
package com.appbrain.ads;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import shapes.ShapeHelper;

/**
 * Style 2: a small-text row on a framed card.
 */
final class CardRenderer extends BannerRenderer {
  CardRenderer() {
    super(true);
  }

  @Override
  protected View createView(Context context, BannerParams params) {
    // Sizes are drawn for 320x50 dp and scaled by the smaller of the two banner-to-reference
    // ratios, so a banner of 640x50 dp still scales by 1.
    SizeHelper sizeHelper = params.getSizeHelper(320, 50);
    ColorScheme scheme = params.scheme;
    GradientDrawable card = new GradientDrawable();
    card.setColor(scheme.gradientBottom);
    card.setStroke(sizeHelper.dpToPx(1), scheme.frameColor);
    card.setCornerRadius(sizeHelper.dpToPx(4));
    return BannerStyles.createRow(context, params, sizeHelper, scheme,
        BannerStyles.createIcon(scheme.accentColor, sizeHelper),
        ShapeHelper.create(scheme.buttonFill, scheme.buttonStroke, BannerStyles.darken(scheme.buttonStroke),
            sizeHelper.dpToPx(1), sizeHelper.dpToPx(4)),
        sizeHelper.dpToPx(56), sizeHelper.dpToPx(8), sizeHelper.dpToPx(4), true, false, card);
  }
}
