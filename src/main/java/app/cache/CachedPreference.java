package app.cache;

import android.content.SharedPreferences;

/**
 * A subclass is responsible for implementing the fetchValue method, converting the value from and to a string and
 * selecting a unique key in the shared preferences.
 */
public abstract class CachedPreference implements CachedSupplier {

    private final String timestampKey;
    private final long maxAgeMillis;
    private boolean loaded;
    private boolean fetching;
    private Object cachedValue;

    /**
     * @param key The key in the shared preferences to store the value for.
     * @param maxAgeMillis The maximum age for the value, before it is re-fetched.
     */
    public CachedPreference(String key, long maxAgeMillis) {
        // Storing the fetch time under its own key lets staleness be judged across restarts.
        timestampKey = key.concat("_timestamp");
        this.maxAgeMillis = maxAgeMillis;
    }

    /**
     * Fetches the value.
     * You must call back on the provided callback with the new value when it is obtained.
     * This method might be called from any thread.
     */
    protected abstract void fetchValue(Callback callback);

    /**
     * Reads the value from the prefs.
     */
    protected abstract Object readFromPrefs(PersistentPrefs prefs);

    /**
     * Writes the value to the SharedPreferences.
     */
    protected abstract void writeToPrefs(SharedPreferences.Editor editor, Object value);

    /**
     * The fetching flag makes sure only one fetch is outstanding; it is cleared only by
     * storeValue.
     */
    static void refreshIfStale(CachedPreference preference) {
        synchronized (preference) {
            if (!preference.loaded) {
                preference.loaded = true;
                PersistentPrefs prefs = ExecutorHolder.get().getPrefs();
                preference.cachedValue = preference.readFromPrefs(prefs);
            }
            if (!preference.fetching) {
                PersistentPrefs prefs = ExecutorHolder.get().getPrefs();
                long timestamp = prefs.getLong(preference.timestampKey, 0);
                long curTime = System.currentTimeMillis();
                // A timestamp in the future also counts as stale, so clock changes cannot keep an
                // old value forever. A missing timestamp (0) is always stale.
                boolean stale = timestamp > curTime || timestamp < curTime - preference.maxAgeMillis;
                if (stale) {
                    preference.fetching = true;
                    preference.fetchValue(new ValueCallback(preference));
                }
            }
        }
    }

    @Override
    public final synchronized Object get() {
        // Reads from prefs lazily and once; later values arrive only through storeValue.
        if (!loaded) {
            loaded = true;
            PersistentPrefs prefs = ExecutorHolder.get().getPrefs();
            cachedValue = readFromPrefs(prefs);
        }
        return cachedValue;
    }

    static void storeValue(CachedPreference preference, Object value) {
        synchronized (preference) {
            PersistentPrefs prefs = ExecutorHolder.get().getPrefs();
            PrefsEditor editor = new PrefsEditor(prefs);
            preference.cachedValue = value;
            preference.writeToPrefs(editor, value);
            // The timestamp is written in the same commit as the value.
            editor.putLong(preference.timestampKey, System.currentTimeMillis());
            ExecutorHolder.commit(editor);
            preference.fetching = false;
        }
    }

    /** Re-fetches the value in the background if it is stale. */
    public final void refresh() {
        Runnable task = new RefreshTask(this);

        ExecutorHolder.get().execute(task);
    }
}
