/*
 * Forwards ad layer callbacks for an AdScene to its MainActivity. Shown and clicked events go to
 * analytics and to the debug log, and a failed show restores the scene. A close either starts an
 * AdShowThread or dismisses the layer.
 */
package com.privanex.bow;

import android.util.Log;

import ads.AdEventListener;

final class AdLayerEventListener implements AdEventListener {
    final AdScene owner;

    AdLayerEventListener(AdScene adScene) {
        this.owner = adScene;
    }

    @Override
    public final void onAdShown(String eventName, String details) {
        this.owner.activity.logAnalyticsEvent(eventName, details);
        // String.concat throws NullPointerException if either string is null, but the analytics
        // call above has already run by then.
        Log.d("MYLOG", eventName.concat(details));
    }

    @Override
    public final void onAdClicked(String eventName, String details) {
        this.owner.activity.logAnalyticsEvent(eventName, details);
        Log.d("MYLOG", eventName.concat(details));
    }

    @Override
    public final void onAdFailedToShow() {
        this.owner.activity.restoreScene();
    }

    @Override
    public final void onAdClosed() {
        // The scene name is compared as an exact string, so it must match what other code stores
        // in currentSceneName.
        if (this.owner.activity.currentSceneName.equals("promoScene")) {
            new AdShowThread(this.owner).start();
        } else {
            this.owner.adLayer.dismiss();
        }
    }
}
