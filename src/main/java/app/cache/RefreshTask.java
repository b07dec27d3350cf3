/*
 * Queued by CachedPreference.refresh; on the executor, it loads the owner's stored value if needed
 * and starts a fetch when that value is stale.
 */
package app.cache;

final class RefreshTask implements Runnable {
    final CachedPreference owner;

    RefreshTask(CachedPreference owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        CachedPreference.refreshIfStale(owner);
    }
}
