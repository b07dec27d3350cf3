package app.cache;

import android.annotation.TargetApi;
import android.os.Build;

/**
 * Offers compatibility mode for API level 26 systems.
 */
@TargetApi(Build.VERSION_CODES.O)
public class OreoCompat extends JellyBeanMr2Compat {
}
