// Stand-in for the obfuscated mobile ads SDK (package q0): SDK set-up and the test's fill switch.
package q0;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MobileAds {

    private static boolean fill;

    private MobileAds() {
    }

    /** Test control: whether banner and interstitial requests fill. */
    public static void setFill(boolean value) {
        fill = value;
    }

    public static boolean isFilling() {
        return fill;
    }

    public static void initialize(Context context, v0.b_2 listener) {
        post(listener::onInitializationComplete);
    }

    public static void setRequestConfiguration(String maxAdContentRating, boolean childDirected) {
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
