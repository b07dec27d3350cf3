// Stand-in for the ad library's outside platform helper: the base of the platform compat chain.
package common;

import android.graphics.drawable.Drawable;
import android.view.View;

public class PlatformCompatImpl {
    public void setBackground(View view, Drawable background) {
        view.setBackground(background);
    }
}
