package app.cache;

import java.util.concurrent.TimeUnit;

/**
 * Holds the cached user agent and installer source values.
 */
public final class AppUserAgent {
    private static final UserAgentPreference userAgent;
    private static final CachedSupplier installerSource;

    static {
        String sysUa = System.getProperty("http.agent");
        // Until the deferred fetch completes, get returns the system agent with " (deferred init)"
        // appended.
        userAgent = new DeferredUserAgentCache(sysUa + " (deferred init)");
        // Elapsed-realtime TTL; the value stays null until refresh is called at least once.
        installerSource = new CachedValue(TimeUnit.HOURS.toMillis(4), new InstallerSourceProvider());
    }

    /**
     * Returns the cached user agent.
     */
    public static CachedSupplier getUserAgent() {
        return userAgent;
    }

    /**
     * Returns the cached installer source value, refreshed at most every 4 hours.
     */
    public static CachedSupplier getInstallerSource() {
        return installerSource;
    }
}
