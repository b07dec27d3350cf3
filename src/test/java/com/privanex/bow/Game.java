package com.privanex.bow;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Test helper: launches MainActivity, runs its engine and worker threads, touches its engine view.
 * The static methods act at once; the instance methods let the engine run a little after each act.
 */
final class Game {
    final ActivityController<MainActivity> controller;
    final MainActivity activity;

    private Game() {
        controller = start();
        activity = controller.get();
        run(700); // the 0.5 s startup timer
        // The first run's consent dialog comes from a worker thread.
        await(() -> !scene().equals("loadingScene"));
    }

    /** A later run (consent given, feedback given), so the main menu shows. */
    static Game launchPlayed() {
        // Mode 1 with feedback given, so neither consent nor feedback dialog covers the menu.
        savedRun(1);
        return launch();
    }

    static Game launch() {
        return new Game();
    }

    /** Starts MainActivity as the host does, without running its looper. */
    static ActivityController<MainActivity> start() {
        // Each call builds a new activity through create, start and resume; posted work waits in
        // the paused looper.
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    static SharedPreferences prefs() {
        // The tests seed and read the saved values in the private "bow" file.
        return RuntimeEnvironment.getApplication().getSharedPreferences("bow", Context.MODE_PRIVATE);
    }

    /** A later run: the consent mode saved, feedback given unless the test says otherwise. */
    static void savedRun(int consentMode) {
        // commit, not apply, so the values are written before the activity reads them at startup.
        prefs().edit().putInt("consentMode", consentMode).putBoolean("feedbackShown", true).commit();
    }

    /** Lets the engine run for the given engine time. */
    static void run(long millis) {
        // Advances the paused main looper's clock so engine timers fire; no real time passes.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the engine and waits in real time (worker threads sleep for real) until the condition holds (at most 15 s). */
    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached");
            // Each round gives the engine 50 ms and the worker threads 20 ms of real sleep.
            run(50);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Runs what the last round posted before the caller asserts.
        shadowOf(getMainLooper()).idle();
    }

    /** Sends one touch, given in the 480x800 camera's coordinates, to the engine view. */
    static void touch(MainActivity activity, int action, float x, float y) {
        // The engine view is the first child of the content frame.
        View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Scales camera to view pixels: a view 960 wide gives sx 2, so x 120 lands at 240. A view
        // not yet laid out (size 0) takes the coordinates unscaled.
        float sx = view.getWidth() > 0 ? view.getWidth() / 480f : 1;
        float sy = view.getHeight() > 0 ? view.getHeight() / 800f : 1;
        long now = SystemClock.uptimeMillis();
        // The down and event times are the same; meta state is 0.
        MotionEvent event = MotionEvent.obtain(now, now, action, x * sx, y * sy, 0);
        view.dispatchTouchEvent(event);
        // Recycle only after dispatch, since the view reads the event.
        event.recycle();
    }

    /** A tap at camera coordinates on the engine's view. */
    static void tap(MainActivity activity, float x, float y) {
        touch(activity, MotionEvent.ACTION_DOWN, x, y);
        touch(activity, MotionEvent.ACTION_UP, x, y);
    }

    /** A tap on the middle of an entity (a menu label or sprite of the current scene). */
    static void tap(MainActivity activity, org.andengine.entity.shape.RectangularShape entity) {
        // Taps the centre: getX and getY are the top left corner, so half the size is added.
        tap(activity, entity.getX() + entity.getWidth() / 2, entity.getY() + entity.getHeight() / 2);
    }

    /** Presses the back key. */
    static void back(MainActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    void touch(int action, float x, float y) {
        touch(activity, action, x, y);
        // Gives the engine 20 ms after each touch so the scene handles it before the next.
        run(20);
    }

    void tap(float x, float y) {
        tap(activity, x, y);
        run(40);
    }

    /** Presses at x, moves left through each pull given (distance from the press point), releases. */
    void drag(float x, float y, float... pulls) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        for (float pull : pulls) touch(MotionEvent.ACTION_MOVE, x - pull, y);
        // Releases at the last pull's point, or at the press point with no pulls. drag(300, 400,
        // 50, 120) moves to x 250 and 180, then releases at 180.
        touch(MotionEvent.ACTION_UP, x - (pulls.length > 0 ? pulls[pulls.length - 1] : 0), y);
    }

    void tap(org.andengine.entity.shape.RectangularShape shape) {
        tap(activity, shape);
        run(40);
    }

    void back() {
        back(activity);
        run(20);
    }

    String scene() {
        return activity.currentSceneName;
    }
}
