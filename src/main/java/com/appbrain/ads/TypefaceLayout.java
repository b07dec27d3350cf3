/*
 * A LayoutStyle carrying a typeface and three float proportions, all fixed at construction and
 * read directly as fields.
 */
package com.appbrain.ads;

import android.graphics.Typeface;

/**
 * Layout with a given typeface and proportions.
 */
final class TypefaceLayout extends LayoutStyle {
  final Typeface typeface;
  final float first;
  final float second;
  final float third;

  TypefaceLayout(Typeface typeface, float first, float second, float third) {
    this.typeface = typeface;
    this.first = first;
    this.second = second;
    this.third = third;
  }
}
