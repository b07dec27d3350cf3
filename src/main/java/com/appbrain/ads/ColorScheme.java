/*
 * Holds eight color ints that the banner styles read; each renderer picks its own, for example
 * FlatRenderer fills with gradientTop, CardRenderer with gradientBottom, and LargeRenderer never
 * reads buttonFill.
 */
package com.appbrain.ads;

/**
 * Colors of a banner style.
 */
public final class ColorScheme {
  final int gradientTop;
  final int gradientBottom;
  final int textColor;
  final int buttonFill;
  final int buttonStroke;
  final int frameColor;
  final int accentColor;
  final int highlightColor;

  ColorScheme(int gradientTop, int gradientBottom, int textColor, int buttonFill,
      int buttonStroke, int frameColor, int accentColor, int highlightColor) {
    this.gradientTop = gradientTop;
    this.gradientBottom = gradientBottom;
    this.textColor = textColor;
    this.buttonFill = buttonFill;
    this.buttonStroke = buttonStroke;
    this.frameColor = frameColor;
    this.accentColor = accentColor;
    this.highlightColor = highlightColor;
  }
}
