package com.appbrain.ads;

/**
 * The advertising id and the limit-tracking flag loaded by InterstitialTiming.loadAdvertisingId.
 */
final class AdvertisingIdInfo {
  /**
   * Both values are kept untyped, exactly as loaded.
   */
  final Object id;
  final Object limitTracking;

  AdvertisingIdInfo(Object id, Object limitTracking) {
    this.id = id;
    this.limitTracking = limitTracking;
  }
}
