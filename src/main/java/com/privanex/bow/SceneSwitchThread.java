/*
 * Waits off the UI thread until ads are requested and the banner is ready, checking every 500 ms
 * at most ten times, then shows the start scene and refreshes ads.
 */
package com.privanex.bow;

final class SceneSwitchThread extends Thread { final MainActivity activity;

    SceneSwitchThread(final MainActivity activity) {
	this.activity = activity;
    }

    @Override
    public final void run() {
	try {
	    Thread.sleep(10);
	} catch (InterruptedException e) {
	    e.printStackTrace();
	    // Interruption abandons the switch.
	    return;
	}
        for (int i = 0; i < 10; i++) {
            try {
		Thread.sleep(500);
		if(activity.adsRequested && activity.bannerReady) {
		    break;
		}
            } catch (InterruptedException e) {
		e.printStackTrace();
		return;
            }
        }
	// After about 5 s the switch happens even if the ads are not ready.
	if(activity.mEngine != null) {
            activity.mEngine.setScene(activity.startScene);
            activity.currentSceneName = "startScene";
            activity.refreshAds();
        }
    }
}
