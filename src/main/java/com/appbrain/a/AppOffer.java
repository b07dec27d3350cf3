package com.appbrain.a;

/**
 * An app offer: its package, the URL a click opens, its click token, its position, and whether
 * its install is tracked.
 */
final class AppOffer {
    final String packageName;
    final String url;
    final String token;
    final int position;
    final boolean trackInstall;

    /**
     * All fields are final, so an offer cannot change after it is built; nothing is checked for
     * null.
     */
    AppOffer(String packageName, String url, String token, int position, boolean trackInstall) {
        this.packageName = packageName;
        this.url = url;
        this.token = token;
        this.position = position;
        this.trackInstall = trackInstall;
    }
}
