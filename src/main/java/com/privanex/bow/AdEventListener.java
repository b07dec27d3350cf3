/*
 * Ad listener that keeps the activity's bannerReady flag current. f clears the flag, sets up the
 * Unity banner while consentMode is below 3, then calls Y on interstitialController or, when there
 * is none, showStartupAdViewOrFinish. h sets the flag and refreshes the scene.
 */
package com.privanex.bow;

import q0.AdListener;

final class AdEventListener extends AdListener
{
    final MainActivity activity;

    AdEventListener(MainActivity activity)
    {

        this.activity = activity;
    }

    @Override
    public final void f(q0.j_2 error)
    {
        activity.bannerReady = false;
        if (activity.consentMode < 3)
            activity.setupUnityBanner();
        p0.u_2 controller = activity.interstitialController;
        if (controller != null) {
            controller.Y();
            // Returning here means each call to f runs only one of Y and
            // showStartupAdViewOrFinish.
            return;
        }
        activity.showStartupAdViewOrFinish();
    }

    @Override
    public final void h()
    {
        activity.bannerReady = true;
        MainActivity.refreshSceneIfListed(activity);
    }
}
