package com.appbrain.ads;

import android.content.Context;
import android.view.View;

/**
 * Builds the view of a banner in one style.
 */
abstract class BannerRenderer {
  /**
   * Set once by each style's constructor and never changed.
   */
  private final boolean usesColorScheme;

  BannerRenderer(boolean usesColorScheme) {
    this.usesColorScheme = usesColorScheme;
  }

  protected abstract View createView(Context context, BannerParams params);

  final boolean usesColorScheme() {
    return usesColorScheme;
  }
}
