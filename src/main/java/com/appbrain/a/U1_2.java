package com.appbrain.a;

import java.util.HashMap;
import java.util.Map;

/**
 * Offers clicked with install tracking, by package: placement and click token.
 */
final class U1_2 {
    static final U1_2 a = new U1_2();

    final Map<String, String[]> b = new HashMap<>();

    final synchronized void f(String packageName, String placement, String token) {
        b.put(packageName, new String[] {placement, token});
    }
}
