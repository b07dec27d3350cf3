/*
 * UI-thread step posted by AnalyticsInitThread that prepares ads according to
 * MainActivity.consentMode; banner and interstitial requests are built whatever the mode.
 */
package com.privanex.bow;

import com.google.firebase.analytics.FirebaseAnalytics;

final class AnalyticsInitRunnable implements Runnable { final AnalyticsInitThread thread;

    AnalyticsInitRunnable(final AnalyticsInitThread thread) {
	this.thread = thread;
    }
    public final void run() {
	final MainActivity activity =  thread.activity;
	if(activity.consentMode > 0) {
	    activity.configureConsentAds();
	}
	activity.buildBannerRequest();
	activity.buildInterstitialRequest();
	// Only modes 1 and 2 obtain FirebaseAnalytics and initialize interstitials; 0 and 3 or more
	// skip both.
	if(activity.consentMode > 0 && activity.consentMode < 3) {
	    activity.firebaseAnalytics = FirebaseAnalytics.getInstance(activity.activityRef);
	}
	if(activity.consentMode > 0 && activity.consentMode < 3) {
	    activity.initInterstitialAds();
	}
    }
}
