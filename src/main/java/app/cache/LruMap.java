/*
 * An access-ordered map that drops its least recently used entry once it holds more than 100.
 */
package app.cache;

import java.util.LinkedHashMap;
import java.util.Map;

final class LruMap<K, V> extends LinkedHashMap<K, V> {
   LruMap(int capacity) {
      // The capacity argument only sizes the table; the limit is fixed below.
      super(capacity, 0.75F, true);
   }

   @Override
   protected final boolean removeEldestEntry(Map.Entry<K, V> eldest) {
      return this.size() > 100;
   }
}
