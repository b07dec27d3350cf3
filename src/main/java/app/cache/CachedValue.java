/*
 * Holds a Supplier's value and reloads it in refresh only when more than ttl milliseconds of
 * elapsedRealtime have passed; get returns null until refresh first runs.
 */
package app.cache;

import android.os.SystemClock;

final class CachedValue implements CachedSupplier {
    private final Supplier provider;
    private final long ttl;
    /**
     * Long.MIN_VALUE makes the first refresh always load.
     */
    private long lastUpdate = Long.MIN_VALUE;
    private Object value;

    public CachedValue(long ttl, Supplier provider) {
        this.ttl = ttl;
        this.provider = provider;
    }

    public synchronized void refresh() {
        long current = SystemClock.elapsedRealtime();
        if (lastUpdate < current - ttl) {
            lastUpdate = current;
            value = provider.get();
        }
    }

    @Override
    public synchronized Object get() {
        return value;
    }
}
