/*
 * Sets the activity's unityBanner view to VISIBLE when run. Android views may only be changed on
 * the UI thread.
 */
package com.privanex.bow;

import android.view.View;

final class ShowAdViewRunnable implements Runnable {
    final MainActivity activity;

    ShowAdViewRunnable(MainActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        activity.unityBanner.setVisibility(View.VISIBLE);
    }
}
