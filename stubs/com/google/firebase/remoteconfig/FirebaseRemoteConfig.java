// Stand-in for Firebase Remote Config: serves the defaults it was given (i), plus the values a
// test set as the server's (setServerValues) once a fetch (d) has succeeded; nothing reaches the
// network.
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

import g1.i_2;

public final class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;
    private static final Map<String, Object> serverValues = new HashMap<>();
    private static boolean fetchFails;

    private final Map<String, Object> defaults = new HashMap<>();
    private final Map<String, Object> activated = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    /** Test control: the server's values (replacing earlier ones); later fetches serve them. */
    public static synchronized void setServerValues(Map<String, ?> values) {
        serverValues.clear();
        serverValues.putAll(values);
    }

    /** Test control: whether fetches fail. */
    public static synchronized void setFetchFails(boolean value) {
        fetchFails = value;
    }

    /** Sets the defaults. */
    public synchronized void i(Map<String, Object> values) {
        defaults.clear();
        defaults.putAll(values);
    }

    /** Fetches the server's values and activates them. */
    public i_2 d() {
        i_2 task = new i_2();
        boolean ok;
        synchronized (FirebaseRemoteConfig.class) {
            ok = !fetchFails;
            if (ok) {
                synchronized (this) {
                    activated.clear();
                    activated.putAll(serverValues);
                }
            }
        }
        task.complete(ok);
        return task;
    }

    /** The value of a key as a string ("" when it has none). */
    public synchronized String h(String key) {
        Object value = activated.containsKey(key) ? activated.get(key) : defaults.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public long getLong(String key) {
        String value = h(key);
        // A value that is not a number throws here; Firebase gives 0 instead.
        return value.isEmpty() ? 0L : Long.parseLong(value.trim());
    }

    public boolean getBoolean(String key) {
        String value = h(key).trim().toLowerCase();
        // Firebase also reads "t" and "y" as true; this stub does not.
        return value.equals("true") || value.equals("1") || value.equals("yes") || value.equals("on");
    }
}
