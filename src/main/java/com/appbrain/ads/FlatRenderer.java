/*
 * Builds the style 0 banner through BannerStyles.createRow on a solid gradientTop background,
 * scaled from a 320x50 dp layout, with both boolean options off and the button shape's last two
 * sizes zero where the other row styles pass 1 and 4 dp.
 */
package com.appbrain.ads;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import shapes.ShapeHelper;

/**
 * Style 0: a row on a flat background with a square button.
 */
final class FlatRenderer extends BannerRenderer {
  FlatRenderer() {
    super(true);
  }

  @Override
  protected View createView(Context context, BannerParams params) {
    SizeHelper sizeHelper = params.getSizeHelper(320, 50);
    ColorScheme scheme = params.scheme;
    return BannerStyles.createRow(context, params, sizeHelper, scheme,
        BannerStyles.createIcon(scheme.accentColor, sizeHelper),
        ShapeHelper.create(scheme.buttonFill, scheme.buttonStroke, BannerStyles.darken(scheme.buttonStroke), 0, 0),
        sizeHelper.dpToPx(60), sizeHelper.dpToPx(8), 0, false, false, new ColorDrawable(scheme.gradientTop));
  }
}
