package com.appbrain.a;

import app.cache.PersistentPrefs;

/**
 * The settings store, as I3 hands it out.
 */
final class H3 {
    final PersistentPrefs a;

    H3(PersistentPrefs settings) {
        this.a = settings;
    }
}
