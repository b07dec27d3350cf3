package app.cache;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts work to the main thread, now or after a delay.
 */
final class TaskScheduler {
    /**
     * Bound to the main looper, so every post runs on the main thread.
     */
    static final Handler mainHandler = new Handler(Looper.getMainLooper());

    static void runDelayed(Runnable runnable, long delayMs) {
        mainHandler.postDelayed(runnable, delayMs);
    }

    /** Runs the runnable at once on the main thread, else posts it there. */
    static void runOnMainThread(Runnable runnable) {
        // Comparing loopers tells whether the caller is already on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
