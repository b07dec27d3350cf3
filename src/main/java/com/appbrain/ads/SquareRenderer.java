/*
 * Builds the style 1 banner through BannerStyles.createRow on a top-to-bottom gradient from
 * gradientTop to gradientBottom. Against the flat style it uses 1 and 4 dp button shape sizes, 6
 * dp instead of 8 and 4 dp instead of 0 for the next sizes, and sets the second boolean option.
 */
package com.appbrain.ads;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import shapes.ShapeHelper;

/**
 * Style 1: a row on a gradient with a rounded button set in from the edge and a bold title.
 */
final class SquareRenderer extends BannerRenderer {
  SquareRenderer() {
    super(true);
  }

  @Override
  protected View createView(Context context, BannerParams params) {
    SizeHelper sizeHelper = params.getSizeHelper(320, 50);
    ColorScheme scheme = params.scheme;
    GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
        new int[] {scheme.gradientTop, scheme.gradientBottom});
    return BannerStyles.createRow(context, params, sizeHelper, scheme,
        BannerStyles.createIcon(scheme.accentColor, sizeHelper),
        ShapeHelper.create(scheme.buttonFill, scheme.buttonStroke, BannerStyles.darken(scheme.buttonStroke),
            sizeHelper.dpToPx(1), sizeHelper.dpToPx(4)),
        sizeHelper.dpToPx(60), sizeHelper.dpToPx(6), sizeHelper.dpToPx(4), false, true, background);
  }
}
