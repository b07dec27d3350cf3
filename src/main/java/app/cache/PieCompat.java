package app.cache;

import android.annotation.TargetApi;
import android.os.Build;

/**
 * Offers compatibility mode for API level 28 systems.
 */
@TargetApi(Build.VERSION_CODES.P)
public class PieCompat extends JellyBeanMr2Compat {
}
