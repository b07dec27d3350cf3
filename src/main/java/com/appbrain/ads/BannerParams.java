package com.appbrain.ads;

import app.cache.DisplayUtils;

/**
 * An ad with the image, colors and pixel size of the banner that shows it.
 */
final class BannerParams {
  final AdInfo info;
  final String imageUrl;
  final ColorScheme scheme;
  final int width;
  final int height;

  BannerParams(AdInfo info, String imageUrl, ColorScheme scheme, int width, int height) {
    this.info = info;
    this.imageUrl = imageUrl;
    this.scheme = scheme;
    this.width = width;
    this.height = height;
  }

  /** Scales to the banner from a layout drawn for the given size in dp. */
  SizeHelper getSizeHelper(int widthDp, int heightDp) {
    // The smaller ratio keeps the layout inside both sides. For example, a 640 by 150 px banner
    // against 320 by 50 dp at 1 px per dp scales by 2.
    return new SizeHelper(Math.min(width / DisplayUtils.dpToPx(widthDp), height / DisplayUtils.dpToPx(heightDp)));
  }
}
