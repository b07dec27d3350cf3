package com.appbrain.a;

/**
 * An app offer: its package (a), the URL a click opens (e), its click token (f), its position
 * (j), and whether its install is tracked (k).
 */
final class m_2 {
    final String a;
    final String e;
    final String f;
    final int j;
    final boolean k;

    m_2(String packageName, String url, String token, int position, boolean trackInstall) {
        this.a = packageName;
        this.e = url;
        this.f = token;
        this.j = position;
        this.k = trackInstall;
    }
}
