/*
 * Flow tests for banners and interstitials in MainActivity, with the ad SDK stubs' setFill
 * choosing which networks return ads. menuWithSessions writes a saved run and a session count,
 * then starts the app to the menu, and tap, await, settle and dialog from FlowTestSupport drive
 * it. The tests check which banner shows on menus, under the privacy dialog and in play, and when
 * a loaded interstitial takes the ads scene before the chosen scene.
 */
package com.privanex.bow;

import static android.os.Looper.getMainLooper;
import static com.privanex.bow.Game.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.unity3d.ads.UnityAds;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

/** Banners and interstitials. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdsFlowTest extends FlowTestSupport {

    static MainActivity menuWithSessions(int sessions) {
        savedRun(1);
        // These are committed before startToMenu, so they are in place when the activity starts.
        prefs().edit().putInt("sessionCount", sessions).commit();
        return startToMenu();
    }

    static void idle() {
        // Runs the tasks posted to the main looper, such as visibility changes.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void mainBannerShownOnMenusHiddenDuringPlay() {
        q0.MobileAds.setFill(true);
        MainActivity activity = menuWithSessions(0);
        await(() -> activity.googleInterstitial != null);
        assertEquals(View.VISIBLE, activity.adView.getVisibility());
        // One session is not enough for the loaded interstitial: the weapon choice opens at once.
        tap(activity, activity.startScene.playButton);
        assertSame(activity.optionsScene, activity.getEngine().getScene());
        idle();
        assertEquals(View.VISIBLE, activity.adView.getVisibility());
        // These coordinates land on the options tile that opens gameScenes[0].
        tap(activity, 120, 290);
        idle();
        assertSame(activity.gameScenes[0], activity.getEngine().getScene());
        assertEquals(View.INVISIBLE, activity.adView.getVisibility());
    }

    @Test
    public void mainBannerFailureFallsBackToUnityAndHouseBannersShownOnMenusOnly() {
        UnityAds.setFill(true);
        p0.u_2.setFill(true);
        MainActivity activity = menuWithSessions(0);
        // With only the Unity and house stubs filling, the main banner does not show and the Unity
        // banner does.
        await(() -> activity.unityBanner != null && activity.unityBanner.getVisibility() == View.VISIBLE);
        assertNotEquals(View.VISIBLE, activity.adView.getVisibility());
        assertEquals(View.VISIBLE, activity.interstitialController.getVisibility());
        // The house banner hides with the others under the privacy dialog and during play.
        tap(activity, activity.startScene.infoIcon);
        await(() -> dialog() != null && dialog().isShowing());
        idle();
        // While the dialog shows, the house banner is INVISIBLE, and pressing its positive button
        // makes it VISIBLE again.
        assertEquals(View.INVISIBLE, activity.interstitialController.getVisibility());
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(View.VISIBLE, activity.interstitialController.getVisibility());
        tap(activity, activity.startScene.playButton);
        tap(activity, 120, 290);
        idle();
        assertSame(activity.gameScenes[0], activity.getEngine().getScene());
        assertEquals(View.INVISIBLE, activity.interstitialController.getVisibility());
        // Both fallback banners are hidden once play starts.
        assertEquals(View.INVISIBLE, activity.unityBanner.getVisibility());
    }

    @Test
    public void bannerFailureWithConsentThreeSetsUpOnlyTheHouseBannerHiddenForChildren() {
        UnityAds.setFill(true);
        p0.u_2.setFill(true);
        FirebaseRemoteConfig.setServerValues(Map.of("show_banner_for_children", "false"));
        savedRun(3);
        MainActivity activity = startToMenu();
        // settle gives banner loading time to finish before the checks.
        settle(300);
        assertFalse(activity.bannerReady);
        assertNull(activity.unityBanner);
        assertNotNull(activity.interstitialController);
        // The house banner is set up but hidden under these settings, and no Unity banner is made.
        assertEquals(View.INVISIBLE, activity.interstitialController.getVisibility());
    }

    @Test
    public void dueInterstitialPlaysOnAdSceneThenChosenSceneAndWaitsForInterval() {
        q0.MobileAds.setFill(true);
        MainActivity activity = menuWithSessions(1);
        await(() -> activity.googleInterstitial != null);
        tap(activity, activity.startScene.playButton);
        assertSame(activity.adsScene, activity.getEngine().getScene());
        // While the ad plays, the ads scene is shown but currentSceneName already names the
        // loading scene, and after idle the options scene follows with sessionCount reset to 0.
        assertEquals("loadingInGameScene", activity.currentSceneName);
        idle();
        assertSame(activity.optionsScene, activity.getEngine().getScene());
        assertEquals(0, activity.sessionCount);

        // Enough sessions again, an interstitial loaded again, but the interval has not passed.
        await(() -> activity.googleInterstitial != null);
        // sessionCount is set directly, so only the interval can hold the ad back.
        activity.sessionCount = 5;
        tap(activity, 120, 290);
        // The interval since the last ad has not passed, so play opens straight away despite the
        // loaded ad.
        assertSame(activity.gameScenes[0], activity.getEngine().getScene());
        back(activity);
        // Moving the clock forward by one interval lets the next choice go through the ads scene
        // first.
        ShadowSystemClock.advanceBy(Duration.ofMillis(activity.adIntervalMillis));
        tap(activity, 120, 290);
        assertSame(activity.adsScene, activity.getEngine().getScene());
        idle();
        assertSame(activity.gameScenes[0], activity.getEngine().getScene());
    }

    @Test
    public void interstitialFallsBackFromGoogleToUnityVideoToAppBrain() {
        UnityAds.setFill(true);
        MainActivity unity = menuWithSessions(1);
        // With only Unity filling, no Google interstitial loads and the Unity video takes its
        // place.
        await(() -> unity.videoLoaded);
        assertNull(unity.googleInterstitial);
        tap(unity, unity.startScene.playButton);
        assertSame(unity.adsScene, unity.getEngine().getScene());
        idle();
        assertSame(unity.optionsScene, unity.getEngine().getScene());
        assertEquals(0, unity.sessionCount);

        UnityAds.setFill(false);
        a0.Interstitial.setFill(true);
        // A new activity with Unity not filling falls back to the AppBrain interstitial, which
        // plays the same way.
        MainActivity appBrain = menuWithSessions(1);
        await(() -> appBrain.appBrainInterstitial.isLoaded());
        assertFalse(appBrain.videoLoaded);
        tap(appBrain, appBrain.startScene.playButton);
        assertSame(appBrain.adsScene, appBrain.getEngine().getScene());
        idle();
        assertSame(appBrain.optionsScene, appBrain.getEngine().getScene());
        assertEquals(0, appBrain.sessionCount);
    }

    @Test
    public void noInterstitialLoadedOpensChosenSceneAtOnce() {
        // No stub fills here, so even five sessions show no ad.
        MainActivity activity = menuWithSessions(5);
        tap(activity, activity.startScene.playButton);
        assertSame(activity.optionsScene, activity.getEngine().getScene());
        tap(activity, 120, 290);
        assertSame(activity.gameScenes[0], activity.getEngine().getScene());
        assertEquals("gameScene", activity.currentSceneName);
    }
}
