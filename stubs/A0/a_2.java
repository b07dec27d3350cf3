// Stand-in for the obfuscated mobile ads SDK's interstitial (package A0): load answers "no fill"
// unless MobileAds.setFill(true) was called by a test; e(activity) shows it, reporting shown and
// dismissed to the callback set with c.
package A0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class a_2 {
    private q0.i_2 callback;
    private boolean shown;

    a_2() {
    }

    public static void load(Context context, String adUnitId, q0.AdRequest request, b_2 loadCallback) {
        post(() -> {
            if (q0.MobileAds.isFilling()) {
                loadCallback.c(new a_2());
            } else {
                loadCallback.b(new q0.j_2());
            }
        });
    }

    public void c(q0.i_2 callback) {
        this.callback = callback;
    }

    public void e(Activity activity) {
        post(() -> {
            if (callback == null) return;
            if (shown) {
                callback.c(new q0.a_2());
                return;
            }
            shown = true;
            callback.e();
            callback.b();
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
