package app.cache;

import android.annotation.TargetApi;

/**
 * Offers compatibility mode for ICS systems.
 */
@TargetApi(14)
public class IceCreamSandwichCompat extends HoneycombMr2Compat {
}
