/*
 * Given to fetchValue; it stores the fetched value and a fresh timestamp for its owner and clears
 * the owner's fetching flag.
 */
package app.cache;

final class ValueCallback implements Callback {
    final CachedPreference owner;

    ValueCallback(CachedPreference owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object value) {
        CachedPreference.storeValue(owner, value);
    }
}
