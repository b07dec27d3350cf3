package app.cache;

import android.annotation.TargetApi;
import android.os.Build;

/**
 * Offers compatibility mode for API level 20 systems.
 */
@TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
public class KitKatWatchCompat extends JellyBeanMr2Compat {
}
