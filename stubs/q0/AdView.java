// Stand-in for the obfuscated mobile ads SDK's banner view (package q0): an empty view whose load
// answers "no fill" unless MobileAds.setFill(true) was called by a test.
package q0;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        MobileAds.post(() -> {
            if (listener == null) return;
            if (MobileAds.isFilling()) {
                listener.h();
            } else {
                listener.f(new j_2());
            }
        });
    }
}
