/*
 * Startup step run by an AndEngine timer. It unregisters its handler, then loads preferences,
 * textures and scenes, gets the vibrator and branches on consentMode. Mode 0 starts a
 * LoaderThread. Any other mode shows startScene and then either refreshes ads or starts a
 * RatePromptThread, depending on feedbackShown, alertShownCount and network state.
 */
package com.privanex.bow;

import android.os.Vibrator;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

final class StartupTimerCallback implements ITimerCallback {
    final MainActivity activity;

    StartupTimerCallback(MainActivity activity) {
        super();
        this.activity = activity;
    }

    public final void onTimePassed(TimerHandler handler) {
        // Unregistering first keeps the timer from firing this callback again.
        activity.mEngine.unregisterUpdateHandler(handler);
        // loadPreferences runs before the consentMode, feedbackShown and alertShownCount checks
        // below.
        activity.loadPreferences();
        // This must be set before createScenes, because scene constructors such as ThirdBowScene's
        // read activity.vertexBufferManager.
        activity.vertexBufferManager = activity.getVertexBufferObjectManager();
        activity.loadTextures();
        activity.createScenes();
        // "vibrator" is the value of Context.VIBRATOR_SERVICE.
        activity.vibrator = (Vibrator) activity.getSystemService("vibrator");
        if (activity.consentMode == 0) {
            new LoaderThread(this).start();
        } else {
            activity.mEngine.setScene(activity.startScene);
            activity.currentSceneName = "startScene";
            if (activity.feedbackShown == false) {
                // The rate prompt is skipped while the alert countdown is above zero or the
                // network is offline. Each skip lowers the count by one.
                if (activity.alertShownCount > 0 || activity.isNetworkAvailable() == false) {
                    // With a count of 2, two runs skip the prompt (2 to 1, then 1 to 0), and the
                    // next online run starts RatePromptThread. Offline runs at 0 push the count
                    // below zero, which still lets the prompt start once the network is back.
                    activity.alertShownCount--;
                    activity.refreshAds();
                } else {
                    new RatePromptThread(this).start();
                }
            } else {
                activity.refreshAds();
            }
        }
    }
}
