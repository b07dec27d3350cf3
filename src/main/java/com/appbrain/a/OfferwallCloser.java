/*
 * Finishes the activity returned by the offerwall's getActivity when run.
 */
package com.appbrain.a;

/**
 * Closes the offerwall's activity.
 */
final class OfferwallCloser implements Runnable {
    final OfferwallScreen offerwall;

    OfferwallCloser(OfferwallScreen offerwall) {
        this.offerwall = offerwall;
    }

    @Override
    public final void run() {
        offerwall.getActivity().finish();
    }
}
