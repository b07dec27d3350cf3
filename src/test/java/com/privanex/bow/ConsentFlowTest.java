/*
 * Drives the consent dialog and the privacy settings dialog through their links and buttons and
 * checks the saved consent mode and result text. It also checks what the loading tasks create:
 * analytics only in some modes, and exactly one ad view. The first run shows the dialog over the
 * loading scene and reaches the menu only after an answer. A later run skips the dialog. From the
 * menu's info icon, consent can be withdrawn or given again.
 */
package com.privanex.bow;

import static com.privanex.bow.Game.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The first-run consent dialog and the privacy settings from the info icon. */
@RunWith(RobolectricTestRunner.class)
public class ConsentFlowTest extends FlowTestSupport {

    /**
     * Counts the ad container's children of type q0.AdView; the tests expect exactly 1, so the
     * loading tasks added their view once.
     */
    static int adViews(MainActivity activity) {
        int count = 0;
        for (int i = 0; i < activity.adContainer.getChildCount(); i++) {
            if (activity.adContainer.getChildAt(i) instanceof q0.AdView) count++;
        }
        return count;
    }

    @Test
    public void firstRunAcceptSavesModeStartsTasksOnceAndReachesMenu() {
        MainActivity activity = start().get();
        await(() -> dialog() != null && dialog().isShowing());
        AlertDialog consent = dialog();
        assertSame(activity.loadingScene, activity.getEngine().getScene());
        // On the first run the dialog cannot be dismissed without an answer, and its negative
        // button is hidden, so only the positive button or a link answers it.
        assertFalse(shadowOf(consent).isCancelable());
        assertEquals(View.GONE, consent.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        // Each link click starts a view activity; startedUrl takes that intent off the queue, so
        // the next check sees the next one.
        clickLink(consent, "Privacy Policy");
        assertEquals(activity.getString(R.string.gameUrl), startedUrl(activity));
        clickLink(consent, "EULA");
        assertEquals(activity.getString(R.string.morebowgamesUrl), startedUrl(activity));

        press(consent, DialogInterface.BUTTON_POSITIVE);
        await(() -> activity.getEngine().getScene() == activity.startScene && activity.remoteConfig != null);
        // Waits a little more so a second start of the loading tasks, if any, would have added
        // another ad view before the count.
        settle(300);
        assertEquals(1, prefs().getInt("consentMode", -1));
        assertEquals("I accept", prefs().getString("consentResult", null));
        assertEquals("startScene", activity.currentSceneName);
        assertNotNull(activity.firebaseAnalytics);
        assertEquals(1, adViews(activity));
    }

    @Test
    public void firstRunDeclineLinkGivesModeTwo() {
        MainActivity activity = start().get();
        await(() -> dialog() != null && dialog().isShowing());
        // Declining is a link, not a button; it closes the dialog, saves mode 2, and still lets
        // the loading tasks run.
        clickLink(dialog(), "No, thanks");
        assertFalse(dialog().isShowing());
        await(() -> activity.getEngine().getScene() == activity.startScene && activity.remoteConfig != null);
        assertEquals(2, prefs().getInt("consentMode", -1));
        assertEquals(activity.getString(R.string.dontaskagain_consent_msg_ok), prefs().getString("consentResult", null));
        // Mode 2 still creates analytics.
        assertNotNull(activity.firebaseAnalytics);
    }

    @Test
    public void laterRunSkipsDialogAndStartsTasks() {
        savedRun(3);
        MainActivity activity = start().get();
        await(() -> activity.remoteConfig != null && activity.adView != null);
        assertNull(dialog());
        assertSame(activity.startScene, activity.getEngine().getScene());
        // Mode 3 gets ads but no analytics.
        assertNull(activity.firebaseAnalytics);
        assertEquals(1, adViews(activity));
    }

    @Test
    public void privacySettingsWithdrawAsksThenSavesModeTwo() {
        savedRun(1);
        MainActivity activity = startToMenu();
        tap(activity, activity.startScene.infoIcon);
        await(() -> dialog() != null && dialog().isShowing());
        AlertDialog settings = dialog();
        // The settings dialog shows a mode-dependent line, looked up by resource id, and for mode
        // 1 a Withdraw Consent link.
        assertTrue(hasLine(settings, activity.getString(2131558502)));
        clickLink(settings, "Privacy Policy");
        assertEquals(activity.getString(R.string.offer_url_1), startedUrl(activity));
        clickLink(settings, "EULA");
        assertEquals(activity.getString(R.string.more_apps_url), startedUrl(activity));
        clickLink(settings, "Withdraw Consent");
        assertFalse(settings.isShowing());
        // Withdrawing closes the settings dialog and opens a separate confirmation; its positive
        // button saves mode 2.
        await(() -> dialog() != settings && dialog().isShowing());
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, prefs().getInt("consentMode", -1));
        assertEquals(activity.getString(2131558481), prefs().getString("consentResult", null));
        // The scene stays the menu, and no second ad view appears.
        assertEquals("startScene", activity.currentSceneName);
        assertEquals(1, adViews(activity));
    }

    @Test
    public void privacySettingsGiveConsentReopensConsentDialogAndOkCloses() {
        savedRun(2);
        MainActivity activity = startToMenu();
        tap(activity, activity.startScene.infoIcon);
        await(() -> dialog() != null && dialog().isShowing());
        AlertDialog settings = dialog();
        assertTrue(hasLine(settings, activity.getString(2131558493)));
        // In mode 2 there is nothing to withdraw, so that link is absent.
        assertFalse(hasLine(settings, "Withdraw Consent"));
        press(settings, DialogInterface.BUTTON_POSITIVE);
        assertFalse(settings.isShowing());
        assertEquals("startScene", activity.currentSceneName);

        tap(activity, activity.startScene.infoIcon);
        await(() -> dialog() != settings && dialog().isShowing());
        clickLink(dialog(), "Give Consent");
        // The consent dialog appears later than the click, so the latest dialog here is still the
        // settings one; the wait below picks up the next dialog.
        AlertDialog second = dialog();
        await(() -> dialog() != second && dialog().isShowing());
        AlertDialog consent = dialog();
        // Unlike on the first run, the consent dialog opened from settings can be cancelled.
        assertTrue(shadowOf(consent).isCancelable());
        press(consent, DialogInterface.BUTTON_POSITIVE);
        settle(300);
        assertEquals(1, prefs().getInt("consentMode", -1));
        assertEquals("startScene", activity.currentSceneName);
        assertSame(activity.startScene, activity.getEngine().getScene());
        // Consent given later does not start the loading tasks again.
        assertEquals(1, adViews(activity));
    }
}
