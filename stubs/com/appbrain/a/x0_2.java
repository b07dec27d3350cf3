// Stand-in for the ad library's string table, whose texts are encoded in the original: it decodes
// nothing and holds no texts, so every lookup gives an empty string.
package com.appbrain.a;

public final class x0_2 {
    public static String a(int id, String language) {
        return "";
    }
}
