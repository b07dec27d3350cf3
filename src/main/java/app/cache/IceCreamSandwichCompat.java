package app.cache;

import android.annotation.TargetApi;
import android.os.Build;

/**
 * Offers compatibility mode for ICS systems.
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class IceCreamSandwichCompat extends HoneycombMr2Compat {
}
