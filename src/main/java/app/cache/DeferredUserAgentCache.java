/*
 * Fetches the user agent for the cached preference: after a 5000 ms delay via TaskScheduler, a
 * UserAgentFetchTask goes to the background pool and reports its result to the callback.
 */
package app.cache;

final class DeferredUserAgentCache extends UserAgentPreference {
    DeferredUserAgentCache(String defaultValue) {
        super(defaultValue);
    }

    @Override
    protected final void fetchValue(Callback callback) {
        Runnable task = new UserAgentFetchTask(callback);

        TaskScheduler.runDelayed(new RunOnPoolTask(task), 5000L);
    }
}
