package app.cache;

import android.annotation.TargetApi;
import android.os.Build;

/**
 * Offers compatibility mode for API level 16 systems.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class JellyBeanBaseCompat extends IceCreamSandwichCompat {
}
