/*
 * Checks that fetched remote config values reach MainActivity's fields once the main menu shows,
 * and when they don't. Each test seeds the fake FirebaseRemoteConfig, stores a later-run consent
 * mode and starts to the menu. A failed fetch must leave the activity's defaults, and an
 * out-of-range value is dropped on its own. The last test checks that a tap logs an analytics
 * event in consent mode 2 and adds none in mode 3.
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

/** Remote config, and analytics only in consent modes 1 and 2. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConfigAnalyticsFlowTest extends FlowTestSupport {

    /**
     * Each key gets a value unlike its default and unlike the other keys, so a value applied to
     * the wrong field fails an assertion.
     */
    static final Map<String, Object> SERVER = Map.of(
            "max_ad_content_rating", "PG",
            "interstitial_period_60000", 30000L,
            "show_ad_on_exit", "true",
            "show_banner_for_children", "false",
            "more_button_mode", 2L,
            "home_interstitial_button_mode", 3L,
            "home_interstitial_offline_mode", 4L,
            "home_banner_offline_mode", 5L,
            "direct_button_mode", 6L);

    @Test
    public void fetchedValuesAreApplied() {
        FirebaseRemoteConfig.setServerValues(SERVER);
        // The consent mode must be saved before start, or the first-run consent dialog holds the
        // activity in the loading scene.
        savedRun(1);
        MainActivity activity = startToMenu();
        assertEquals("PG", activity.maxAdContentRating);
        assertEquals(30000L, activity.adIntervalMillis);
        assertTrue(activity.adOnExit);
        // The server's "false" for showing banners to children turns this flag on.
        assertTrue(activity.noBannerForChildren);
        assertEquals(2, activity.moreButtonMode);
        assertEquals(3, activity.homeInterstitialButtonMode);
        assertEquals(4, activity.homeInterstitialOfflineMode);
        assertEquals(5, activity.homeBannerOfflineMode);
        assertEquals(6, activity.directButtonMode);
    }

    @Test
    public void failedFetchChangesNothingAndDefaultsComeFromActivity() {
        FirebaseRemoteConfig.setServerValues(SERVER);
        FirebaseRemoteConfig.setFetchFails(true);
        savedRun(1);
        MainActivity activity = startToMenu();
        assertEquals(String.valueOf(activity.adIntervalMillis), activity.remoteConfig.h("interstitial_period"));
        assertEquals(String.valueOf(activity.directButtonMode), activity.remoteConfig.h("direct_button_mode"));
        // The fetch fails, so these fields hold the activity's defaults: rating G, 60000 ms, both
        // flags off, both modes 0.
        assertEquals("G", activity.maxAdContentRating);
        assertEquals(60000L, activity.adIntervalMillis);
        assertFalse(activity.adOnExit);
        assertFalse(activity.noBannerForChildren);
        assertEquals(0, activity.moreButtonMode);
        assertEquals(0, activity.directButtonMode);
    }

    @Test
    public void outOfRangeInterstitialPeriodIsIgnored() {
        // 300001 is outside the accepted range, so the period stays 60000 while the other key in
        // the same fetch still applies.
        FirebaseRemoteConfig.setServerValues(Map.of("interstitial_period_60000", 300001L, "more_button_mode", 1L));
        savedRun(1);
        MainActivity activity = startToMenu();
        assertEquals(1, activity.moreButtonMode);
        assertEquals(60000L, activity.adIntervalMillis);
    }

    @Test
    public void analyticsLoggedInConsentModesOneAndTwoOnly() {
        savedRun(2);
        MainActivity consented = startToMenu();
        tap(consented, consented.startScene.moreGamesButton);
        assertEquals(java.util.List.of("more_button_clicked"), events(consented));

        savedRun(3);
        MainActivity child = startToMenu();
        tap(child, child.startScene.moreGamesButton);
        // After both runs only one event is counted, the one logged in mode 2, so the mode 3 tap
        // added none.
        assertEquals(1, events(child).size());
    }
}
