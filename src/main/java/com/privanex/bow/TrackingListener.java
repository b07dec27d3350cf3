/*
 * Passes both event callbacks, a and b, unchanged to MainActivity.logAnalyticsEvent, and maps c to
 * MainActivity.refreshSceneIfListed.
 */
package com.privanex.bow;

import p0.a_2;

final class TrackingListener implements a_2 {

    final MainActivity activity;

    TrackingListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(String eventName, String details) {
        activity.logAnalyticsEvent(eventName, details);
    }

    @Override
    public final void b(String eventName, String details) {
        // Does the same as a; the two callbacks are not told apart here.
        activity.logAnalyticsEvent(eventName, details);
    }

    @Override
    public final void c() {
        MainActivity.refreshSceneIfListed(activity);
    }
}
