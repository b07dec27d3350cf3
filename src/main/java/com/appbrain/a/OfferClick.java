package com.appbrain.a;

/**
 * A click on an app offer: whether its install is tracked, the package, the placement, the
 * click token and the position.
 */
final class OfferClick {
    final boolean trackInstall;
    final String packageName;
    final String placement;
    final String token;
    final int position;

    /**
     * The argument order differs from AppOffer: trackInstall comes first, and placement follows
     * the package.
     */
    OfferClick(boolean trackInstall, String packageName, String placement, String token, int position) {
        this.trackInstall = trackInstall;
        this.packageName = packageName;
        this.placement = placement;
        this.token = token;
        this.position = position;
    }
}
