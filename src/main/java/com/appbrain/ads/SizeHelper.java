package com.appbrain.ads;

import app.cache.DisplayUtils;

/**
 * Scales dp sizes and text sizes by the ratio of a banner's size to its reference size.
 */
final class SizeHelper {
  final float scale;

  SizeHelper(float scale) {
    this.scale = scale;
  }

  int dpToPx(int dp) {
    // The result is rounded to the nearest pixel. For example, if 4 dp is 6 px, scale 1.25 gives
    // 7.5, rounded to 8.
    return Math.round(DisplayUtils.dpToPx(dp) * scale);
  }

  float scaleText(float size) {
    return size * scale;
  }
}
