// Stand-in for the ad library's string table, whose texts are encoded: it decodes nothing and
// holds no texts, so every lookup gives an empty string.
package com.appbrain.a;

public final class StringTable {
    public static String get(int id, String language) {
        return "";
    }
}
