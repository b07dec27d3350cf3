package app.cache;

import android.app.Activity;
import android.webkit.JavascriptInterface;

/**
 * Calls a page may make into the app: closing the ad.
 */
final class JavascriptBridge {
    private final Activity activity;
    private final Runnable closeAction;

    JavascriptBridge(Activity activity, Runnable closeAction) {
        this.activity = activity;
        this.closeAction = closeAction;
    }

    @JavascriptInterface
    public void close() {
        // Page calls arrive on a WebView background thread, so closing is moved to the UI thread.
        activity.runOnUiThread(closeAction);
    }
}
