package com.appbrain.ads;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the advertised app's store page, with the banner's key as the referrer.
 */
final class ClickListener implements View.OnClickListener {
  final SingleAppBanner banner;
  final String key;

  ClickListener(SingleAppBanner banner, String key) {
    this.banner = banner;
    this.key = key;
  }

  @Override
  public void onClick(View view) {
    // appendQueryParameter encodes both values, so commas in a joined key reach the store escaped.
    Uri uri = Uri.parse("market://details").buildUpon()
        .appendQueryParameter("id", banner.appItem.app.packageName)
        .appendQueryParameter("referrer", key).build();
    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    // NEW_TASK lets the context start the activity even when it is not an Activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    try {
      banner.context.startActivity(intent);
    } catch (ActivityNotFoundException e) {
      // No store app to open the page.
    }
  }
}
