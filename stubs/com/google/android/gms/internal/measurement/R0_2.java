// Stand-in for the measurement (analytics) service: keeps what it is told in memory, sends nothing.
package com.google.android.gms.internal.measurement;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class R0_2 {
    /** The limit on user properties per origin. */
    static final int MAX_USER_PROPERTIES = 25;

    private final String gmpAppId;
    /** Logged events: each holds "origin", "name" and "params" (defaults merged with the event's). */
    public final List<Bundle> events = new ArrayList<>();
    /** Open sessions by name, with their start time. */
    public final Map<String, Long> sessions = new HashMap<>();
    private final Map<String, Map<String, Object>> userProperties = new HashMap<>();
    private final Map<String, Map<String, Bundle>> conditionalProperties = new HashMap<>();
    private final Bundle defaultParameters = new Bundle();
    public final Bundle consent = new Bundle();
    private String appInstanceId;
    private String screenName;
    private String screenClass;

    public R0_2(String gmpAppId) {
        this.gmpAppId = gmpAppId;
    }

    public synchronized void A(String name) {
        sessions.put(name, System.currentTimeMillis());
    }

    public synchronized void B(String origin, String name, Bundle params) {
        Bundle merged = new Bundle(defaultParameters);
        if (params != null) {
            merged.putAll(params);
        }
        Bundle event = new Bundle();
        event.putString("origin", origin);
        event.putString("name", name);
        event.putBundle("params", merged);
        events.add(event);
    }

    public synchronized void C(String name) {
        sessions.remove(name);
    }

    public long j() {
        return System.currentTimeMillis();
    }

    public synchronized String q() {
        if (appInstanceId == null) {
            appInstanceId = UUID.randomUUID().toString();
        }
        return appInstanceId;
    }

    public synchronized String r() {
        return appInstanceId;
    }

    public synchronized List v(String origin, String name) {
        List<Bundle> result = new ArrayList<>();
        Map<String, Bundle> byName = conditionalProperties.get(origin);
        if (byName != null) {
            for (Map.Entry<String, Bundle> entry : byName.entrySet()) {
                if (name == null || entry.getKey().equals(name)) {
                    result.add(new Bundle(entry.getValue()));
                }
            }
        }
        return result;
    }

    public synchronized String s() {
        return screenName;
    }

    public synchronized String t() {
        return screenClass;
    }

    public String u() {
        return gmpAppId;
    }

    public int i(String origin) {
        return MAX_USER_PROPERTIES;
    }

    public synchronized Map w(String origin, String name, boolean includeInternal) {
        Map<String, Object> result = new HashMap<>();
        Map<String, Object> properties = userProperties.get(origin);
        if (properties != null) {
            for (Map.Entry<String, Object> entry : properties.entrySet()) {
                String key = entry.getKey();
                if ((name == null || key.equals(name)) && (includeInternal || !key.startsWith("_"))) {
                    result.put(key, entry.getValue());
                }
            }
        }
        return result;
    }

    public synchronized void E(String origin, String name, Bundle params) {
        Map<String, Bundle> byName = conditionalProperties.get(origin);
        if (byName == null) {
            byName = new HashMap<>();
            conditionalProperties.put(origin, byName);
        }
        byName.put(name, params == null ? new Bundle() : new Bundle(params));
    }

    /** Merges the parameters into the defaults (a null value removes one); returns them when asked. */
    public synchronized Bundle k(Bundle params, boolean returnResult) {
        if (params != null) {
            Bundle values = new Bundle(params);
            for (String key : params.keySet()) {
                if (params.get(key) == null) {
                    defaultParameters.remove(key);
                    values.remove(key);
                }
            }
            defaultParameters.putAll(values);
        }
        return returnResult ? new Bundle(defaultParameters) : null;
    }

    public synchronized void a(Bundle params) {
        consent.putAll(params);
    }

    /** Sets consent values that are not set yet. */
    public synchronized void b(Bundle params) {
        for (String key : params.keySet()) {
            if (!consent.containsKey(key)) {
                consent.putString(key, params.getString(key));
            }
        }
    }

    public synchronized void c(Activity activity, String name, String screenClassName) {
        screenName = name;
        screenClass = screenClassName != null ? screenClassName : activity.getClass().getSimpleName();
    }

    public synchronized void d(String origin, String name, Object value) {
        Map<String, Object> properties = userProperties.get(origin);
        if (properties == null) {
            properties = new HashMap<>();
            userProperties.put(origin, properties);
        }
        if (value == null) {
            properties.remove(name);
        } else {
            properties.put(name, value);
        }
    }
}
