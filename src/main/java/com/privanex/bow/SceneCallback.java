/*
 * Handles three callbacks by acting on the MainActivity reached through the owning
 * SceneLoadCallback, changing its interstitial or session state.
 */
package com.privanex.bow;

import q0.a_2;
import q0.i_2;

final class SceneCallback extends i_2 {

    final SceneLoadCallback owner;

    SceneCallback(SceneLoadCallback loadCallback) {
        this.owner = loadCallback;
    }

    /**
     * Drops the stored interstitial; the argument is not used.
     */
    @Override
    public final void c(a_2 scene) {
        SceneLoadCallback callback = this.owner;
        callback.activity.googleInterstitial = null;
    }

    /**
     * Only resets sessionCount to zero.
     */
    @Override
    public final void e() {
        SceneLoadCallback callback = this.owner;
        callback.activity.sessionCount = 0;
    }

    /**
     * Clears the interstitial and builds a new request. The scene is restored only from
     * loadingInGameScene with an engine present, and sessionCount is reset last.
     */
    @Override
    public final void b() {
        MainActivity activity = owner.activity;
        activity.googleInterstitial = null;
        activity.buildInterstitialRequest();
        if (activity.currentSceneName.equals("loadingInGameScene") && activity.mEngine != null) {
            activity.restoreScene();
        }
        activity.sessionCount = 0;
    }
}
