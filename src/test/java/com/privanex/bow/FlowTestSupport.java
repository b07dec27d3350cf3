package com.privanex.bow;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.unity3d.ads.UnityAds;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Starts MainActivity as the host does and drives its looper and worker threads. */
abstract class FlowTestSupport {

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

    static SharedPreferences prefs() {
        return org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("bow", 0);
    }

    /** A later run: the consent mode saved, feedback given unless the test says otherwise. */
    static void savedRun(int consentMode) {
        prefs().edit().putInt("consentMode", consentMode).putBoolean("feedbackShown", true).commit();
    }

    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Runs the main looper and real time until the condition holds (at most 15 s). */
    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached");
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(getMainLooper()).idle();
    }

    /** Lets worker threads and posted callbacks run for about the given real time. */
    static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        await(() -> System.currentTimeMillis() >= end);
    }

    /** Starts and waits until the main menu shows with its loading tasks done. */
    static MainActivity startToMenu() {
        MainActivity activity = start();
        await(() -> "startScene".equals(activity.currentSceneName) && activity.remoteConfig != null && activity.adView != null);
        settle(300);
        return activity;
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Clicks the dialog's text line that starts with the given text (after its newline). */
    static void clickLink(AlertDialog dialog, String text) {
        for (TextView view : textViews(dialog.findViewById(android.R.id.content), new ArrayList<>())) {
            if (view.getText().toString().trim().startsWith(text)) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no link " + text);
    }

    static boolean hasLine(AlertDialog dialog, String text) {
        for (TextView view : textViews(dialog.findViewById(android.R.id.content), new ArrayList<>())) {
            if (view.getText().toString().contains(text)) return true;
        }
        return false;
    }

    private static List<TextView> textViews(View view, List<TextView> found) {
        if (view instanceof TextView) found.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) textViews(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }

    static String startedUrl(MainActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getDataString();
    }

    /** A tap at camera coordinates on the engine's view. */
    static void tap(MainActivity activity, float x, float y) {
        View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        float sx = view.getWidth() > 0 ? view.getWidth() / 480f : 1f;
        float sy = view.getHeight() > 0 ? view.getHeight() / 800f : 1f;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x * sx, y * sy, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** A tap on the middle of an entity (a label or sprite of the current scene). */
    static void tap(MainActivity activity, org.andengine.entity.shape.RectangularShape entity) {
        tap(activity, entity.getX() + entity.getWidth() / 2, entity.getY() + entity.getHeight() / 2);
    }

    static void back(MainActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    static List<String> events(MainActivity activity) {
        List<String> names = new ArrayList<>();
        for (FirebaseAnalytics.Event event : FirebaseAnalytics.getInstance(activity).events) names.add(event.name());
        return names;
    }
}
