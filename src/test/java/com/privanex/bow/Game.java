package com.privanex.bow;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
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

/** Test helper: launches MainActivity, runs its engine and worker threads, touches its engine view. */
final class Game {
    final ActivityController<MainActivity> controller;
    final MainActivity activity;

    private Game() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        run(700); // the 0.5 s startup timer
        // The first run's consent dialog comes from a worker thread.
        until(() -> !scene().equals("loadingScene"));
    }

    /** A later run (consent given, feedback given), so the main menu shows. */
    static Game launchPlayed() {
        RuntimeEnvironment.getApplication().getSharedPreferences("bow", Context.MODE_PRIVATE).edit()
                .putInt("consentMode", 1).putBoolean("feedbackShown", true).commit();
        return launch();
    }

    static Game launch() {
        return new Game();
    }

    /** Lets the engine run for the given engine time. */
    void run(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the engine and waits in real time (worker threads sleep for real) until the condition holds. */
    void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 8000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            run(20);
        }
    }

    /** Sends one touch, given in the 480x800 camera's coordinates, to the engine view. */
    void touch(int action, float x, float y) {
        View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        float sx = view.getWidth() > 0 ? view.getWidth() / 480f : 1;
        float sy = view.getHeight() > 0 ? view.getHeight() / 800f : 1;
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x * sx, y * sy, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        run(20);
    }

    void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    /** Presses at x, moves left through each pull given (distance from the press point), releases. */
    void drag(float x, float y, float... pulls) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        for (float pull : pulls) touch(MotionEvent.ACTION_MOVE, x - pull, y);
        touch(MotionEvent.ACTION_UP, x - (pulls.length > 0 ? pulls[pulls.length - 1] : 0), y);
    }

    /** Taps the middle of a menu label or sprite. */
    void tap(org.andengine.entity.shape.RectangularShape shape) {
        tap(shape.getX() + shape.getWidth() / 2, shape.getY() + shape.getHeight() / 2);
    }

    /** Presses the back key. */
    void back() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        run(20);
    }

    String scene() {
        return activity.currentSceneName;
    }
}
