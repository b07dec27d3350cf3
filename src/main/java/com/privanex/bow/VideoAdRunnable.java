/*
 * Shows the Unity Ads video placement on activityRef using default show options, and reports the
 * show callbacks to an AdShowListener for the activity.
 */
package com.privanex.bow;

import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

final class VideoAdRunnable implements Runnable {

    final MainActivity activity;

    VideoAdRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        UnityAds.show(activity.activityRef, "video", new UnityAdsShowOptions(), new AdShowListener(activity));
    }
}
