// Stand-in for the obfuscated house-ad SDK's banner controller (package p0): an empty view; Y()
// loads and shows a banner, answering "no fill" (nothing shown) unless setFill(true) was called
// by a test.
package p0;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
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
        setVisibility(View.INVISIBLE);
    }

    public void setBannerMode(int mode) {
        bannerMode = mode;
    }

    public void Y() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!fill) return;
            setVisibility(View.VISIBLE);
            listener.c();
            listener.a("house_banner_shown", "bannerMode_=_" + bannerMode);
        });
    }
}
