package app.cache;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

/**
 * Offers compatibility mode for Honeycomb MR2 systems.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
public class HoneycombMr2Compat extends HoneycombCompat {
    /**
     * Gets the default display's size.
     * @param context Context to get display size information from.
     * @return The size, or an empty point if there is no display.
     */
    @Override
    public final Point getDisplaySize(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display;
        // With no window manager or display, a (0,0) point is returned.
        if (manager == null) {
            display = null;
        } else {
            display = manager.getDefaultDisplay();
        }
        Point size = new Point();
        if (display != null) {
            display.getSize(size);
        }
        return size;
    }
}
