/*
 * Hooks the offerwall WebView's progress, console and alert events. Once load progress passes a
 * server-tunable threshold it posts an OverlayHider to the main thread. Console messages and
 * JavaScript alerts are swallowed without showing anything.
 */
package com.appbrain.a;

import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import common.MainThread;

final class OfferwallChromeClient extends WebChromeClient {
    final OfferwallScreen offerwall;
    private int progressThreshold;

    OfferwallChromeClient(OfferwallScreen offerwall) {
        this.offerwall = offerwall;
        int i = ServerSettings.b;
        this.progressThreshold = (int) com.appbrain.ads.Parsing.getLong(20, "ophs");
    }

    @Override
    public final void onProgressChanged(WebView webView, int progress) {
        // This fires on every callback above the threshold; with a threshold of 20 and progress
        // 25, 60 and 100 it posts three hiders. hideOverlay's visibility check makes the repeats
        // harmless.
        if (progress > this.progressThreshold) {
            MainThread.post(new OverlayHider(this));
        }
        super.onProgressChanged(webView, progress);
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        consoleMessage.sourceId();
        consoleMessage.lineNumber();
        consoleMessage.message();
        // Returning true marks the message as handled, so the WebView's default console logging is
        // skipped.
        return true;
    }

    @Override
    public final boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
        // Confirms the alert at once with no dialog, so page scripts waiting on alert() continue
        // immediately.
        jsResult.confirm();
        return true;
    }
}
