package app.cache;

import android.content.Context;

/**
 * Holds the application context the library works with; set once by init.
 */
public final class AppContext {
    private static volatile Context context;

    public static void init(Context ctx) {
        // Only the application context is kept, so the static field never holds an activity.
        context = ctx.getApplicationContext();
    }

    /**
     * Null until init has run.
     */
    public static Context get() {
        return context;
    }

    public static boolean isInitialized() {
        return context != null;
    }

    /** Returns the given context, or the application context when it is null. */
    static Context resolveContext(Context ctx) {
        return ctx != null ? ctx : get();
    }
}
