package com.appbrain.ads;

import android.view.View;

/**
 * What a banner view shows of an ad, and what a click on it does.
 */
final class AdInfo {
  final String iconUrl;
  final String title;
  final String description;
  final View.OnClickListener clickListener;

  AdInfo(AppDetails app, String clickId, String trackingId, View.OnClickListener clickListener) {
    // Text and icon are copied at construction, so later changes to app's fields do not show here.
    this.iconUrl = app.iconUrl;
    this.title = app.title;
    this.description = app.description;
    this.clickListener = clickListener;
  }
}
