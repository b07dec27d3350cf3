package com.appbrain.ads;

/**
 * Switch cases of the size categories, by index.
 */
final class SizeSwitchMap {
  /**
   * The same values getSizeCategory returns, in order 1, 2, 3.
   */
  static final int[] values = {1, 2, 3};
}
