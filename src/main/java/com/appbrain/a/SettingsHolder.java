package com.appbrain.a;

import app.cache.PersistentPrefs;

/**
 * The settings store, as ServerSettings hands it out.
 */
final class SettingsHolder {
    final PersistentPrefs settings;

    /**
     * ServerSettings.current() wraps the store in a new holder on every call.
     */
    SettingsHolder(PersistentPrefs settings) {
        this.settings = settings;
    }
}
