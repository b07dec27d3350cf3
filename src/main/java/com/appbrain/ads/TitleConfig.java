package com.appbrain.ads;

import android.view.View;

/**
 * Text, colors and click action of a banner title.
 */
final class TitleConfig {
  final ColorScheme scheme;
  final String text;
  final View.OnClickListener clickListener;

  /**
   * Groups the three title inputs so that styleTitle takes them as one.
   */
  TitleConfig(ColorScheme scheme, String text, View.OnClickListener clickListener) {
    this.scheme = scheme;
    this.text = text;
    this.clickListener = clickListener;
  }
}
