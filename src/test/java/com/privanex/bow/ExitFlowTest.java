/*
 * Checks the back key's path from inside a game to the exit. Each back press steps one scene
 * closer to the main menu. Back on the menu exits: with ad on exit enabled and an ad ready, it
 * first shows the promo ad scene and the activity finishes after it. When no ad is ready, the
 * activity finishes at once.
 */
package com.privanex.bow;

import static com.privanex.bow.Game.*;
import static org.junit.Assert.*;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The back key walks back and exits, through the promo ad scene when ad on exit is on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExitFlowTest extends FlowTestSupport {

    @Test
    public void backWalksBackThenExitsThroughPromoAdScene() {
        savedRun(1);
        // Ad fill on, so the ads scene can get an ad ready before the exit.
        ads.AdLayer.setFill(true);
        FirebaseRemoteConfig.setServerValues(Map.of("show_ad_on_exit", "true"));
        MainActivity activity = startToMenu();
        await(() -> activity.adOnExit && activity.adsScene.isAdReady());
        tap(activity, activity.startScene.playButton);
        // Camera coordinates: the first tap picks the first bow's tile, the second, inside that
        // game, opens the continue scene.
        tap(activity, 120, 290);
        tap(activity, 40, 770);
        assertSame(activity.continueScene, activity.getEngine().getScene());
        back(activity);
        assertSame(activity.gameScenes[0], activity.getEngine().getScene());
        back(activity);
        assertSame(activity.optionsScene, activity.getEngine().getScene());
        back(activity);
        assertSame(activity.startScene, activity.getEngine().getScene());
        back(activity);
        assertSame(activity.adsScene, activity.getEngine().getScene());
        assertEquals("promoScene", activity.currentSceneName);
        // Finishing waits for the promo scene and does not happen on the back press itself.
        assertFalse(activity.isFinishing());
        await(activity::isFinishing);
        assertTrue(events(activity).contains("ad_layer_shown"));
    }

    @Test
    public void adOnExitWithoutReadyAdFinishesAtOnce() {
        // No ad fill is set, so the ads scene has no ready ad.
        savedRun(1);
        FirebaseRemoteConfig.setServerValues(Map.of("show_ad_on_exit", "true"));
        MainActivity activity = startToMenu();
        assertTrue(activity.adOnExit);
        back(activity);
        assertTrue(activity.isFinishing());
        // The scene does not change when finishing at once.
        assertSame(activity.startScene, activity.getEngine().getScene());
    }
}
