package app.cache;

import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

public abstract class UserAgentPreference extends CachedPreference {
    private final String prefKey;
    private final String defaultValue;

    /**
     * Create the cached value.
     * @param defaultValue The default value, to be returned when no value has been stored yet.
     */
    public UserAgentPreference(String defaultValue) {
        // The same key is used for the value and, with "_timestamp" added, for its fetch time;
        // values are re-fetched after one day.
        super("cached_user_agent", TimeUnit.DAYS.toMillis(1));
        this.defaultValue = defaultValue;
        prefKey = "cached_user_agent";
    }

    @Override
    protected final Object readFromPrefs(PersistentPrefs prefs) {
        return prefs.getString(prefKey, defaultValue);
    }

    @Override
    protected final void writeToPrefs(SharedPreferences.Editor editor, Object value) {
        String userAgent = (String) value;
        // This cast assumes the editor is a PrefsEditor, which is what storeValue passes.
        PrefsEditor prefsEditor = (PrefsEditor) editor;
        prefsEditor.putString(prefKey, userAgent);
    }
}
