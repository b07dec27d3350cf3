/*
 * Reacts to Unity Ads show callbacks for the given MainActivity. Only completion does any work;
 * the start, click and failure callbacks are empty, so a failed show leaves the session counter
 * and the videoLoaded flag unchanged.
 */
package com.privanex.bow;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

final class AdShowListener implements IUnityAdsShowListener {

    final MainActivity activity;

    AdShowListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
    }

    @Override
    public void onUnityAdsShowClick(String placementId) {
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        // A completed ad restores the scene only while the current scene is loadingInGameScene and
        // the engine exists; in any other scene it is left as it is.
        if(activity.currentSceneName.equals("loadingInGameScene") && activity.mEngine != null) {
            activity.restoreScene();
        }
        // Finishing an ad resets the session counter and the videoLoaded flag, and the next video ad is
        // loaded right away.
        activity.sessionCount = 0;
        activity.videoLoaded = false;
        UnityAds.load("video", new UnityLoadListener(activity));
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
    }
}
