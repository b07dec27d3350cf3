/*
 * Lays every ad of a response out in one row: create() refuses an empty response, and createView()
 * asks SingleAppBanner for one banner per ad, each given an equal share of the width and laid out
 * with weight 1.
 */
package com.appbrain.ads;

import android.content.Context;
import android.widget.LinearLayout;

import app.cache.Callback;

/**
 * A banner showing every ad of a response side by side.
 */
final class AppListBanner extends Banner {
  private final Context context;
  private final AdRequest adData;
  private final AdResponse response;

  private AppListBanner(Context context, AdRequest adData, AdResponse response) {
    this.context = context;
    this.adData = adData;
    this.response = response;
  }

  static Banner create(Context context, AdRequest adData, AdResponse response) {
    return response.size() == 0 ? null : new AppListBanner(context, adData, response);
  }

  @Override
  public BannerItem createView(final int width, final int height) {
    final int count = response.size();
    final LinearLayout layout = new LinearLayout(context);
    final StringBuilder keys = new StringBuilder();
    for (int i = 0; i < count; i++) {
      SingleAppBanner.create(new Callback() {
        @Override
        public void accept(Object banner) {
          // A null banner or null view is skipped, so the row can hold fewer views than the
          // response has ads; width 320 with 3 ads gives each banner 106, integer division
          // dropping the remainder.
          BannerItem item = banner == null ? null : ((Banner) banner).createView(width / count, height);
          if (item != null) {
            layout.addView(item.view, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            // Keys are joined with commas in the order the callbacks run, and the returned key
            // holds those that had run by the time this method returns.
            keys.append(keys.length() == 0 ? "" : ",").append(item.key);
          }
        }
      }, context, adData, response.single(i));
    }
    return new BannerItem(keys.toString(), layout);
  }
}
