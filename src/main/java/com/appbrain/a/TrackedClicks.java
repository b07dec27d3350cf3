package com.appbrain.a;

import java.util.HashMap;
import java.util.Map;

/**
 * Offers clicked with install tracking, by package: placement and click token.
 */
final class TrackedClicks {
    static final TrackedClicks instance = new TrackedClicks();

    /**
     * One entry per package; add() updates it while synchronized on this instance.
     */
    final Map<String, String[]> clicks = new HashMap<>();

    final synchronized void add(String packageName, String placement, String token) {
        clicks.put(packageName, new String[] {placement, token});
    }
}
