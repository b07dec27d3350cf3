package app.cache;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;
import android.webkit.WebView;

/**
 * Offers compatibility mode for Honeycomb.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class HoneycombCompat extends PlatformCompat {
    /**
     * Enables hardware acceleration for the activity's window.
     * @param activity Activity that the flag will be assigned to.
     */
    @Override
    public final void enableHardwareAcceleration(Activity activity) {
        // Only available from API level 11
        activity.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }

    /**
     * Pauses the given WebView.
     * @param webView WebView that will be paused.
     */
    @Override
    public final void pauseWebView(WebView webView) {
        // Only available from API level 11
        webView.onPause();
    }

    /**
     * Resumes the given WebView.
     * @param webView WebView that will be resumed.
     */
    @Override
    public final void resumeWebView(WebView webView) {
        // Only available from API level 11
        webView.onResume();
    }
}
