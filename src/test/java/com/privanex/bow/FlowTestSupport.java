/*
 * Helpers shared by the flow tests, built on Game's start and await. Dialogs are found as the
 * latest one Robolectric saw and are clicked through their buttons or text views. Opened pages
 * come from the activity's queue of started intents, which each read consumes. The fake services
 * keep static state, so the @After method resets ad fill and remote config after every test.
 */
package com.privanex.bow;

import static android.os.Looper.getMainLooper;
import static com.privanex.bow.Game.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.robolectric.shadows.ShadowDialog;

/** What only the flow tests use: dialogs, opened pages, logged events, the services reset after each test. */
abstract class FlowTestSupport {

    /**
     * The fakes' settings are static and outlive a test; without this reset a fill or server value
     * set by one test would change the next test's start.
     */
    @After
    public void resetServices() {
        q0.MobileAds.setFill(false);
        UnityAds.setFill(false);
        a0.Interstitial.setFill(false);
        p0.u_2.setFill(false);
        ads.AdLayer.setFill(false);
        FirebaseRemoteConfig.setServerValues(Map.of());
        FirebaseRemoteConfig.setFetchFails(false);
    }

    /** Lets worker threads and posted callbacks run for about the given real time. */
    static void settle(long millis) {
        // Reuses await with a clock condition, so the main looper keeps running in 50 ms steps
        // while worker threads run in real time.
        long end = System.currentTimeMillis() + millis;
        await(() -> System.currentTimeMillis() >= end);
    }

    /** Starts and waits until the main menu shows with its loading tasks done. */
    static MainActivity startToMenu() {
        MainActivity activity = start().get();
        // All three must hold: the menu can show before the remote config object or the ad view
        // exists.
        await(() -> "startScene".equals(activity.currentSceneName) && activity.remoteConfig != null && activity.adView != null);
        // Extra time for callbacks posted after the last of those was set.
        settle(300);
        return activity;
    }

    static AlertDialog dialog() {
        // Null if no dialog was shown yet; it may be an older dialog that is already closed, so
        // callers check isShowing.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Runs what the click posted to the main looper before the caller's next check.
        shadowOf(getMainLooper()).idle();
    }

    /** Clicks the dialog's text line that starts with the given text (after its newline). */
    static void clickLink(AlertDialog dialog, String text) {
        for (TextView view : textViews(dialog.findViewById(android.R.id.content), new ArrayList<>())) {
            // Trimming drops the newline before a link's text; only the first match in depth-first
            // order is clicked.
            if (view.getText().toString().trim().startsWith(text)) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no link " + text);
    }

    static boolean hasLine(AlertDialog dialog, String text) {
        for (TextView view : textViews(dialog.findViewById(android.R.id.content), new ArrayList<>())) {
            // Unlike clickLink, matches text anywhere in the view, not only at its start.
            if (view.getText().toString().contains(text)) return true;
        }
        return false;
    }

    /**
     * Depth-first walk that appends to the given list and returns that same list.
     */
    private static List<TextView> textViews(View view, List<TextView> found) {
        if (view instanceof TextView) found.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) textViews(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }

    static String startedUrl(MainActivity activity) {
        // Takes the intent off the queue, so a second call returns the next started activity, or
        // null if none.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getDataString();
    }

    static List<String> events(MainActivity activity) {
        List<String> names = new ArrayList<>();
        // Names in the order they were logged.
        for (FirebaseAnalytics.Event event : FirebaseAnalytics.getInstance(activity).events) names.add(event.name());
        return names;
    }
}
