package com.privanex.bow;

import java.io.IOException;
import java.io.InputStream;

import a0.B_2;
import a0.C_2;
import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * Has two roles depending on the owner. The ad callbacks cast it to MainActivity, open() casts it
 * to FourthBowScene, so each use needs the matching owner or it throws ClassCastException.
 */
final class AdsCallback implements C_2, IInputStreamOpener {

    final Object owner;

    public AdsCallback(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void b(boolean success) {
        MainActivity activity = (MainActivity) owner;
        // The success flag is ignored.
        activity.appBrainInterstitial.f(activity.activityRef);
    }

    @Override
    public final void c() {
        MainActivity activity = (MainActivity) owner;
        activity.sessionCount = 0;
        // Returns to the game only from the loading scene, and only once the engine exists.
        if (activity.currentSceneName.equals("loadingInGameScene")
                && activity.mEngine != null) {
            activity.restoreScene();
        }
    }

    @Override
    public final void d(B_2 error) {
    }

    @Override
    public final void a() {
    }

    @Override
    public final InputStream open() throws IOException {
        // Opens the asset "bow_4/body.png".
        FourthBowScene scene = (FourthBowScene) owner;
        return scene.mainActivity.getAssets().open("bow_4/body.png");
    }
}
