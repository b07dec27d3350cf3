package com.appbrain.ads;

import android.view.View;

/**
 * A built banner view and the key its clicks are reported under.
 */
public final class BannerItem {
  public final String key;
  public final View view;

  /**
   * Key and view are stored as given; neither is checked.
   */
  BannerItem(String key, View view) {
    this.key = key;
    this.view = view;
  }
}
