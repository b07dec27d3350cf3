package com.appbrain.a;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Hides the loading overlay when the page is loaded.
 */
final class OfferwallPageClient extends WebViewClient {
    final OfferwallScreen offerwall;

    OfferwallPageClient(OfferwallScreen offerwall) {
        this.offerwall = offerwall;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        // Works alongside the chrome client's progress check; whichever fires first hides the
        // overlay, and the other does nothing.
        OfferwallScreen.hideOverlay(offerwall);
    }
}
