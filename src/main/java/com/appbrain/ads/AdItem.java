/*
 * Bundles one ad's app details with its click id, tracking id, image URL and prefix; every field
 * is fixed at construction.
 */
package com.appbrain.ads;

/**
 * One ad of an ad response.
 */
public final class AdItem {
  final AppDetails app;
  final String clickId;
  final String trackingId;
  final String imageUrl;
  final String prefix;

  public AdItem(AppDetails app, String clickId, String trackingId, String imageUrl, String prefix) {
    this.app = app;
    this.clickId = clickId;
    this.trackingId = trackingId;
    this.imageUrl = imageUrl;
    this.prefix = prefix;
  }
}
