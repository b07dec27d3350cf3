// Stand-in for the obfuscated interstitial network's interstitial (package a0): f(activity)
// preloads and answers "no fill" unless setFill(true) was called by a test; show presents a loaded
// ad and reports presented and dismissed.
package a0;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Interstitial {
    private static boolean fill;
    private final C_2 listener;
    private boolean loaded;

    /** Test control: whether preloads fill. */
    public static void setFill(boolean value) {
        fill = value;
    }

    public Interstitial(C_2 listener) {
        this.listener = listener;
    }

    public void f(Activity activity) {
        post(() -> {
            if (fill) {
                loaded = true;
                listener.onAdLoaded();
            } else {
                listener.d(B_2.NO_FILL);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean show(Activity activity) {
        if (!loaded) return false;
        loaded = false;
        post(() -> {
            listener.c();
            listener.b(false);
        });
        return true;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
