package com.appbrain.a;

/**
 * A click on an app offer: whether its install is tracked, the package, the placement, the
 * click token and the position.
 */
final class C1_2 {
    final boolean a;
    final String b;
    final String c;
    final String d;
    final int e;

    C1_2(boolean trackInstall, String packageName, String placement, String token, int position) {
        this.a = trackInstall;
        this.b = packageName;
        this.c = placement;
        this.d = token;
        this.e = position;
    }
}
