package com.privanex.bow;

import com.unity3d.ads.UnityAds;

import A0.a_2;
import A0.b_2;
import q0.j_2;

/**
 * Load result for the interstitial. Success stores it; failure falls back to Unity Ads.
 */
final class SceneLoadCallback extends b_2 {

    final MainActivity activity;

    SceneLoadCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void c(Object loader) {
        a_2 sceneLoader = (a_2) loader;
        MainActivity mainActivity = this.activity;
        // The loaded flag is set before the loader is stored and its callback attached.
        mainActivity.interstitialLoaded = true;
        MainActivity.clearVideoWanted(mainActivity);
        mainActivity.googleInterstitial = sceneLoader;
        sceneLoader.c(new SceneCallback(this));
    }

    @Override
    public final void b(j_2 result) {
        activity.googleInterstitial = null;

        // With Unity Ads not started, the video flag is set and Unity Ads starts. With Unity Ads
        // started but not yet initialized, only the flag is set. Once it is initialized, a "video"
        // ad loads at once and videoLoaded is cleared until it loads.
        boolean unityInitialized = activity.unityInitialized;
        if (unityInitialized || activity.unityInitStarted) {
            if (!unityInitialized && activity.unityInitStarted) {
                activity.videoWanted = true;
            } else if (unityInitialized) {
                activity.videoLoaded = false;
                UnityAds.load("video", new UnityLoadListener(activity));
            }
        } else {
            activity.videoWanted = true;
            activity.initUnityAds();
        }

        AdScene adScene = activity.adsScene;
        if (adScene != null) {
            boolean ready = adScene.isAdReady();
            // If an ad scene exists, the ad is not ready and adLayer.m() is false, adLayer.o() is
            // called.
            if (!ready && !activity.adsScene.adLayer.m()) {
                activity.adsScene.adLayer.o();
            }
        }
    }
}
