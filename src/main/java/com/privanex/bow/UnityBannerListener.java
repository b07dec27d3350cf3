/*
 * Listener for a BannerView. Only the loaded callback does anything: it logs, shows the Unity
 * banner and refreshes the current scene if listed. Clicks, load failures and leaving the app are
 * ignored.
 */
package com.privanex.bow;

import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

final class UnityBannerListener implements BannerView.IListener {
    final MainActivity activity;

    UnityBannerListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onBannerClick(BannerView bannerAdView) {
    }

    /**
     * A failed load leaves bannerReady and the banner's visibility unchanged.
     */
    public final void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {
    }

    public final void onBannerLeftApplication(BannerView bannerAdView) {
    }

    public final void onBannerLoaded(BannerView bannerAdView) {
        MainActivity.logDebug("onUnityBannerLoaded");
        activity.showUnityBanner();
        MainActivity.refreshSceneIfListed(activity);
    }
}
