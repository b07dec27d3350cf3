package com.appbrain.ads;

import app.cache.DisplayUtils;

/**
 * A banner ad that builds its view for a given size.
 */
public abstract class Banner {
  /**
   * Size category 1 (wide), 2 (upright, shown as an icon banner) or 3 (too small to show).
   */
  static int getSizeCategory(int width, int height) {
    // A banner under 50 dp wide or 32 dp high is not shown. A square size counts as wide.
    if (width < DisplayUtils.dpToPx(50) || height < DisplayUtils.dpToPx(32)) {
      return 3;
    }
    return height > width ? 2 : 1;
  }

  public abstract BannerItem createView(int width, int height);
}
