/*
 * Drives MainActivity under Robolectric through the rate prompt shown at start: each test seeds
 * the shared preferences, launches, waits for the dialog or for setup, then checks the scene, the
 * banner, the stored keys and any URL started. Rate opens the store and records feedbackShown,
 * Later writes RATE_COUNTDOWN into alertShownCount, and a count above zero or a missing network
 * keeps the prompt away.
 */
package com.privanex.bow;

import static com.privanex.bow.Game.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rate prompt at start. */
@RunWith(RobolectricTestRunner.class)
public class RatePromptFlowTest extends FlowTestSupport {

    /**
     * Seeds a count of 0 so the prompt is due on the next launch; commit writes synchronously,
     * before start() reads the preferences.
     */
    static void dueRun() {
        prefs().edit().putInt("consentMode", 1).putInt("alertShownCount", 0).commit();
    }

    @Test
    public void rateOpensStoreSavesFeedbackAndCloseShowsMenuWithBanner() {
        dueRun();
        q0.MobileAds.setFill(true);
        MainActivity activity = start().get();
        // Waiting on bannerReady as well keeps the visibility check after Rate from racing the
        // banner load.
        await(() -> dialog() != null && dialog().isShowing() && activity.bannerReady);
        AlertDialog rate = dialog();
        assertEquals("alertDialogScene", activity.currentSceneName);
        assertNotEquals(View.VISIBLE, activity.adView.getVisibility());
        press(rate, DialogInterface.BUTTON_POSITIVE);
        assertEquals(activity.getString(R.string.store_url), startedUrl(activity));
        assertTrue(prefs().getBoolean("feedbackShown", false));
        assertFalse(rate.isShowing());
        assertEquals("startScene", activity.currentSceneName);
        assertEquals(View.VISIBLE, activity.adView.getVisibility());
    }

    @Test
    public void laterSavesResetCountdownWithoutFeedback() {
        dueRun();
        MainActivity activity = start().get();
        await(() -> dialog() != null && dialog().isShowing() && activity.remoteConfig != null);
        // Removing the key means the check below passes only if pressing Later itself writes the
        // count.
        prefs().edit().remove("alertShownCount").commit();
        press(dialog(), DialogInterface.BUTTON_NEGATIVE);
        // With a default of true, a missing key also fails, so Later must store false explicitly.
        assertFalse(prefs().getBoolean("feedbackShown", true));
        assertEquals(MainActivity.RATE_COUNTDOWN, prefs().getInt("alertShownCount", -1));
        assertNull(startedUrl(activity));
    }

    @Test
    public void countdownRunsOutOverLaunchesAndNeedsNetwork() {
        // With a count of 1, this launch should drop the count to 0 without prompting.
        prefs().edit().putInt("consentMode", 1).putInt("alertShownCount", 1).commit();
        MainActivity first = start().get();
        await(() -> first.remoteConfig != null);
        // Settling first gives a late dialog the chance to appear before asserting that there is
        // none.
        settle(300);
        assertNull(dialog());
        assertEquals(0, prefs().getInt("alertShownCount", -1));

        ConnectivityManager manager = (ConnectivityManager) first.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so the third launch can go back online.
        NetworkInfo up = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        MainActivity offline = start().get();
        await(() -> offline.remoteConfig != null);
        settle(300);
        // The count is now 0, yet with no active network the prompt still does not appear.
        assertNull(dialog());

        shadowOf(manager).setActiveNetworkInfo(up);
        MainActivity online = start().get();
        await(() -> dialog() != null && dialog().isShowing() && online.remoteConfig != null);
    }
}
