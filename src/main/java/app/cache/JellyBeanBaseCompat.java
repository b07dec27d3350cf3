package app.cache;

import android.annotation.TargetApi;

/**
 * Offers compatibility mode for API level 16 systems.
 */
@TargetApi(16)
public class JellyBeanBaseCompat extends IceCreamSandwichCompat {
}
