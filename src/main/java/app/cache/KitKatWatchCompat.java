package app.cache;

import android.annotation.TargetApi;

/**
 * Offers compatibility mode for API level 20 systems.
 */
@TargetApi(20)
public class KitKatWatchCompat extends JellyBeanMr2Compat {
}
