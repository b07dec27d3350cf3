package app.cache;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Factory for WebViews used to display ads.
 */
public final class WebViewFactory {

    public static final int DEFAULT_FLAGS = 0;

    /**
     * Creates a WebView, or returns null if it cannot be created.
     */
    public static WebView createWebView(Context context) {
        WebView webView = null;
        try {
            // WebView creation can fail when WebView is missing or being updated, so failures give
            // null instead of crashing.
            webView = new WebView(context);
        } catch (IllegalArgumentException e) {
            // The WebView cannot be created; null is returned.
        } catch (Resources.NotFoundException e) {
            // Retry with the application context.
            try {
                // Some devices fail to find resources with an activity context; the application
                // context is tried once.
                webView = new WebView(context.getApplicationContext());
            } catch (Throwable th) {
                // The WebView cannot be created; null is returned.
            }
        }
        return webView;
    }

    /**
     * Configures the settings and adds the JavaScript bridge.
     */
    public static void addBridge(
            Activity activity, WebView webView, Runnable closeAction) {
        configureSettings(webView);

        // Add bridge between Javascript and Java.
        webView.addJavascriptInterface(new JavascriptBridge(activity, closeAction), "appbrain");
    }

    /**
     * Enables JavaScript and disables file and content access.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static void configureSettings(WebView webView) {
        WebSettings settings = webView.getSettings();
        // JavaScript is needed for the bridge; file and content access are turned off.
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
    }
}
