/*
 * Runs one of two startup jobs. One drives the activity's analytics and ad setup in a fixed order,
 * and the other shows the consent dialog; the cast of thread must match the mode.
 */
package com.privanex.bow;

import com.google.firebase.analytics.FirebaseAnalytics;

final class StartupRunnable implements Runnable {

    // 0 = startup tasks run from an ActivityStarterThread; any other value shows the consent dialog
    public final int mode;

    final Thread thread;

    public StartupRunnable(Thread thread, int mode) {
	this.mode = mode;
	this.thread = thread;
    }

    @Override
    public void run() {
	switch (mode) {
	    case 0: {
		MainActivity activity = ((ActivityStarterThread) thread).activity;
		// Firebase is created only for consent modes 1 and 2, while consent ads are configured for
		// any positive mode, so mode 3 gets ads configuration without analytics.
		if (activity.consentMode > 0 && activity.consentMode < 3) {
		    activity.firebaseAnalytics = FirebaseAnalytics.getInstance(activity.context);
		}
		new AnalyticsInitThread(activity).start();
		if (activity.consentMode > 0) {
		    activity.configureConsentAds();
		}
		// The ad view is set up before continueStartup, and an interstitial is requested last,
		// only for modes 1 and 2.
		activity.setupAdView();
		activity.continueStartup();
		if (activity.consentMode > 0 && activity.consentMode < 3) {
		    activity.loadInterstitialIfConsented();
		}
		return;
	    }
	    default: {
		new ConsentDialogHelper(((DelayedPostThread) thread).owner.controller.activity).showConsentDialog();
		return;
	    }
	}
    }
}
