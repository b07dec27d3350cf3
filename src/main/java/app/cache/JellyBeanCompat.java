package app.cache;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.webkit.WebSettings;

/**
 * Offers compatibility mode for API level 17 systems.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class JellyBeanCompat extends JellyBeanBaseCompat {
    /**
     * Gets the default user agent string.
     * @param context Context to get the UA from.
     * @return String representing the UA.
     */
    @Override
    public final String getUserAgent(Context context) {
        try {
            return WebSettings.getDefaultUserAgent(context);
        } catch (Throwable e) {
            // Falls back to the reflective lookup, and from there to the system http.agent.
            return super.getUserAgent(context);
        }
    }

    /**
     * Gets the number of CPUs available to the process.
     * @return Integer representing the CPUs available for the system.
     */
    @Override
    public final int getCpuCount() {
        return Runtime.getRuntime().availableProcessors();
    }
}
