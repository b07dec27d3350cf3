package com.privanex.bow;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

/**
 * Marks the "video" ad ready once it loads. A failed load leaves videoLoaded false.
 */
final class UnityLoadListener implements IUnityAdsLoadListener {

    final MainActivity activity;

    UnityLoadListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUnityAdsAdLoaded(String placementId) {
        activity.videoLoaded = true;
    }

    @Override
    public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
    }
}
