/*
 * Waits 1 ms off the UI thread, then posts an AnalyticsInitRunnable to it; an interruption prints
 * the trace and posts nothing.
 */
package com.privanex.bow;

final class AnalyticsInitThread extends Thread { final MainActivity activity;

    AnalyticsInitThread(final MainActivity activity) {
	this.activity = activity;
    }

    @Override
    public final void run() {
	try {
    	    sleep(1);
	    activity.runOnUiThread(new AnalyticsInitRunnable(this));
	} catch (InterruptedException e) {
	    e.printStackTrace();
	}
    }
}
