package app.cache;

import android.annotation.TargetApi;

/**
 * Offers compatibility mode for API level 28 systems.
 */
@TargetApi(28)
public class PieCompat extends JellyBeanMr2Compat {
}
