package com.appbrain.a;

import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import common.MainThread;

final class A1_2 extends WebChromeClient {
    final B1_2 b;
    private int a;

    A1_2(B1_2 fragment) {
        this.b = fragment;
        // The progress threshold comes from remote settings keyed "ophs", defaulting to 20
        // percent.
        int i = ServerSettings.b;
        this.a = (int) com.appbrain.ads.Parsing.getLong(20, "ophs");
    }

    @Override
    public final void onProgressChanged(WebView webView, int progress) {
        if (progress > this.a) {
            MainThread.post(new z1_2(this));
        }
        super.onProgressChanged(webView, progress);
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // Console messages are read and dropped; returning true stops the WebView's own logging.
        consoleMessage.sourceId();
        consoleMessage.lineNumber();
        consoleMessage.message();
        return true;
    }

    @Override
    public final boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
        // Alerts are confirmed at once and no dialog is shown.
        jsResult.confirm();
        return true;
    }
}
