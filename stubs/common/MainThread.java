// Stand-in for the ad library's outside main-thread helper: posts work to the main looper.
package common;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void post(Runnable runnable) {
        handler.post(runnable);
    }
}
