package com.appbrain.a;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Hides the loading overlay when the page is loaded.
 */
final class v1_2 extends WebViewClient {
    final B1_2 a;

    v1_2(B1_2 fragment) {
        this.a = fragment;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        B1_2.access$1200(a);
    }
}
