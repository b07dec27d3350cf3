package app.cache;

import android.content.SharedPreferences;

/**
 * Holds the library's prefs, its settings and the queue its background work runs on; get() returns
 * the one instance.
 */
public final class ExecutorHolder {
    private static ExecutorHolder instance;

    private final PersistentPrefs prefs;
    private final PersistentPrefs settings;
    private final TaskQueue queue = new TaskQueue();

    /**
     * AppContext.init must have run first, since both prefs are opened from its context.
     */
    private ExecutorHolder() {
        prefs = PersistentPrefs.getInstance(AppContext.get(), "prefs");
        settings = PersistentPrefs.getInstance(AppContext.get(), "settings");
    }

    /**
     * Synchronized, so concurrent first calls still build a single instance.
     */
    public static synchronized ExecutorHolder get() {
        if (instance == null) {
            instance = new ExecutorHolder();
        }
        return instance;
    }

    public PersistentPrefs getPrefs() {
        return prefs;
    }

    /** Server side settings, such as host overrides. */
    public PersistentPrefs getSettings() {
        return settings;
    }

    /** Runs the runnable on the queue, one task at a time. */
    public void execute(Runnable runnable) {
        queue.execute(runnable);
    }

    /**
     * commit writes synchronously and blocks the caller until done.
     */
    public static void commit(SharedPreferences.Editor editor) {
        editor.commit();
    }

    /**
     * apply returns at once and writes in the background.
     */
    public static void applyEditor(SharedPreferences.Editor editor) {
        editor.apply();
    }
}
