package com.appbrain.a;

/**
 * The install referrer with its click and install-begin times in seconds.
 */
final class InstallReferrerInfo {
    final String referrer;
    /**
     * Seconds, cast from long to int when the listener saves them.
     */
    final int clickTimestamp;
    final int installBeginTimestamp;

    InstallReferrerInfo(String referrer, int clickTimestamp, int installBeginTimestamp) {
        this.referrer = referrer;
        this.clickTimestamp = clickTimestamp;
        this.installBeginTimestamp = installBeginTimestamp;
    }
}
