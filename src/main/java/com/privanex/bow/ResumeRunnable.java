package com.privanex.bow;

/**
 * Calls e on the activity's googleInterstitial with activityRef, then sets interstitialLoaded back
 * to false.
 */
final class ResumeRunnable implements Runnable {

    final MainActivity activity;

    ResumeRunnable(MainActivity activity) { this.activity = activity; }

    @Override
    public final void run() {
        activity.googleInterstitial.e(activity.activityRef);
        activity.interstitialLoaded = false;
    }
}
