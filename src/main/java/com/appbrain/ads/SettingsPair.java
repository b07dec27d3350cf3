package com.appbrain.ads;

/**
 * The two values loaded by InterstitialTiming.loadSettings.
 */
final class SettingsPair {
  final Object first;
  final Object second;

  SettingsPair(Object first, Object second) {
    this.first = first;
    this.second = second;
  }
}
