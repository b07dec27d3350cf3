package com.appbrain.a;

/**
 * Loads the offerwall page with its request data.
 */
final class OfferwallPageLoader implements Runnable {
    final OfferwallScreen offerwall;

    OfferwallPageLoader(OfferwallScreen offerwall) {
        this.offerwall = offerwall;
    }

    @Override
    public final void run() {
        // requestData already starts with "data=", so the address ends in "?data=...".
        offerwall.webView.loadUrl(offerwall.pageUrl + "?" + offerwall.requestData.get());
    }
}
