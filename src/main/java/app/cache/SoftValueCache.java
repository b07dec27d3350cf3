package app.cache;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;

/**
 * Cache that has soft references to objects as values.
 */
public final class SoftValueCache {

    private final LinkedHashMap<Object, SoftReference> entries;

    /**
     * Constructs a new, empty SoftValueCache.
     */
    public SoftValueCache() {
        // Room for 100 entries at a load factor of 0.75.
        int sizeWithFullCapacity = (int) Math.ceil(100 / 0.75f) + 1;
        // The map is given enough capacity for 100 entries so that the first 100 puts never
        // trigger a rehash.
        entries = new LruMap<Object, SoftReference>(sizeWithFullCapacity);
    }

    /**
     * Returns either the value assigned to the given key, or null if no value has been set for the given key
     * or the value has been garbage collected.
     */
    public Object get(Object key) {
        // A missing key and a key whose value was collected both end with null being returned.
        SoftReference softRef = entries.get(key);
        if (softRef == null) {
            return null;
        }
        Object value = softRef.get();
        if (value == null) {
            // Dropping the cleared reference keeps dead keys from taking up room in the LRU map.
            entries.remove(key);
        }
        return value;
    }

    /**
     * Stores the value into the cache.
     */
    public void put(Object key, Object value) {
        if (value == null) {
            // A null value is stored as a null reference, which get reports the same as an absent
            // key.
            entries.put(key, null);
        } else {
            entries.put(key, new SoftReference<Object>(value));
        }
    }
}
