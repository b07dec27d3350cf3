package com.appbrain.a;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Hides the loading overlay when the page is loaded; links that are not http(s) open outside.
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

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        try {
            a.o().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // Nothing handles the link.
        }
        return true;
    }
}
