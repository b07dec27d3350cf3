package com.appbrain.a;

import android.app.Activity;
import android.webkit.JavascriptInterface;

/**
 * What the offerwall page may call: its options, whether tracking is allowed, and closing.
 */
final class c_2 {
    private final Activity a;
    private final boolean b;
    private final Runnable c;
    private final String d;
    private volatile boolean noTracking;
    private volatile boolean closing;

    c_2(Activity activity, boolean allowClose, Runnable closeAction, String options) {
        this.a = activity;
        this.b = allowClose;
        this.c = closeAction;
        this.d = options;
    }

    /** On resume: the page may close the activity again. */
    final void a() {
        closing = false;
    }

    final void setNoTracking() {
        noTracking = true;
    }

    @JavascriptInterface
    public String getOptions() {
        return d;
    }

    @JavascriptInterface
    public boolean isTrackingAllowed() {
        return !noTracking;
    }

    @JavascriptInterface
    public void close() {
        if (b && !closing) {
            closing = true;
            a.runOnUiThread(c);
        }
    }
}
