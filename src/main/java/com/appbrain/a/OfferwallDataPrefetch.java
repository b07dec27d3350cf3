package com.appbrain.a;

/**
 * Starts building the request data off the main thread.
 */
final class OfferwallDataPrefetch implements Runnable {
    final OfferwallScreen offerwall;

    OfferwallDataPrefetch(OfferwallScreen offerwall) {
        this.offerwall = offerwall;
    }

    @Override
    public final void run() {
        // The value is discarded; the call only fills requestData before the loader needs it.
        offerwall.requestData.get();
    }
}
