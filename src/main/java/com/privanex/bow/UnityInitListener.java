package com.privanex.bow;

import android.content.res.AssetManager;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * Has two roles depending on the owner. The Unity callbacks cast it to MainActivity, open() casts
 * it to FourthBowScene, so the owner must match its use.
 */
final class UnityInitListener implements IUnityAdsInitializationListener, IInputStreamOpener {

    final Object owner;

    public UnityInitListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onInitializationComplete() {
        MainActivity activity = (MainActivity) owner;
        // The flag is set before either follow-up, so code reached from them sees initialization
        // as done.
        activity.unityInitialized = true;
        // A "video" ad loads only if the video flag was set earlier, and videoLoaded stays
        // false until it loads.
        if (activity.videoWanted) {
            activity.videoLoaded = false;
            UnityAds.load("video", new UnityLoadListener(activity));
        }
        // The banner is set up only if it was requested before initialization finished.
        if (activity.bannerPending) {
            activity.setupUnityBanner();
        }
    }

    @Override
    public final void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
    }

    @Override
    public final InputStream open() throws IOException {
        FourthBowScene scene = (FourthBowScene) owner;
        AssetManager assets = scene.mainActivity.getAssets();
        // Opens the asset "bow_4/body2.png".
        return assets.open("bow_4/body2.png");
    }
}
