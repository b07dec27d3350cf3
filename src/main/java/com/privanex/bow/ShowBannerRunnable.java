/*
 * Sets the activity's adView to VISIBLE when run, which has to happen on the UI thread.
 */
package com.privanex.bow;

import android.view.View;

final class ShowBannerRunnable implements Runnable {
    final MainActivity activity;

    ShowBannerRunnable(MainActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        activity.adView.setVisibility(View.VISIBLE);
    }
}
