// Stand-in for the obfuscated house-ad SDK's banner controller (package p0): an empty view; Y()
// loads a banner, answering "no fill" unless setFill(true) was called by a test, and on a fill
// tells the listener it loaded (c) and was shown (a). The app shows and hides the view.
package p0;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class u_2 extends FrameLayout {
    private static boolean fill;
    private final a_2 listener;
    private int bannerMode;

    /** Test control: whether banners fill. */
    public static void setFill(boolean value) {
        fill = value;
    }

    public u_2(Context context, a_2 listener) {
        super(context);
        this.listener = listener;
    }

    public void setBannerMode(int mode) {
        bannerMode = mode;
    }

    public void Y() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!fill) return;
            listener.c();
            listener.a("house_banner_shown", "bannerMode_=_" + bannerMode);
        });
    }
}
