/*
 * Holds only the int constant marker, set to zero.
 */
package com.appbrain.ads;

final class Constants {
  static final int marker = 0;
}
