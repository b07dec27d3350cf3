package com.appbrain.a;

import android.app.Activity;
import android.webkit.JavascriptInterface;

/**
 * What the offerwall page may call: its options, whether tracking is allowed, and closing.
 */
final class OfferwallBridge {
    private final Activity activity;
    /**
     * When allowClose is false, close() never does anything.
     */
    private final boolean allowClose;
    private final Runnable closeAction;
    private final String options;
    /**
     * Volatile because page calls arrive on a WebView thread, not the one calling setNoTracking or
     * onResume.
     */
    private volatile boolean noTracking;
    private volatile boolean closing;

    OfferwallBridge(Activity activity, boolean allowClose, Runnable closeAction, String options) {
        this.activity = activity;
        this.allowClose = allowClose;
        this.closeAction = closeAction;
        this.options = options;
    }

    /** On resume: the page may close the activity again. */
    final void onResume() {
        closing = false;
    }

    final void setNoTracking() {
        noTracking = true;
    }

    @JavascriptInterface
    public String getOptions() {
        return options;
    }

    @JavascriptInterface
    public boolean isTrackingAllowed() {
        return !noTracking;
    }

    @JavascriptInterface
    public void close() {
        // closing stays true until onResume, so repeated page calls post the close action only
        // once per resume.
        if (allowClose && !closing) {
            closing = true;
            // Page calls do not run on the UI thread, so the close action is posted there.
            activity.runOnUiThread(closeAction);
        }
    }
}
