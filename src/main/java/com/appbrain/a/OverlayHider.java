package com.appbrain.a;

/**
 * Hides the offerwall's loading overlay once the page has loaded far enough.
 */
final class OverlayHider implements Runnable {
    final OfferwallChromeClient client;

    OverlayHider(OfferwallChromeClient client) {
        this.client = client;
    }

    @Override
    public final void run() {
        // Runs on the main thread through MainThread.post and may run many times; hideOverlay
        // ignores repeats.
        OfferwallScreen.hideOverlay(client.offerwall);
    }
}
