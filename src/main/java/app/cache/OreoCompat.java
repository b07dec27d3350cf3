package app.cache;

import android.annotation.TargetApi;

/**
 * Offers compatibility mode for API level 26 systems.
 */
@TargetApi(26)
public class OreoCompat extends JellyBeanMr2Compat {
}
