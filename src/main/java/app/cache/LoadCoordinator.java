/*
 * Merges concurrent loads by key: callbacks for the same key collect in one list, and only the
 * first request starts a FetchTask, which later delivers one result to all of them and clears the
 * entry.
 */
package app.cache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class LoadCoordinator {
   /**
    * Guarded by its own monitor; FetchTask reads and removes entries under the same lock.
    */
   final HashMap<String, List<Callback>> callbacks = new HashMap<>();

   public final void request(String key, Callback callback) {
      synchronized (this.callbacks) {
         List<Callback> list = this.callbacks.get(key);
         boolean alreadyPending;
         if (list != null) {
            list.add(callback);
            alreadyPending = true;
         } else {
            ArrayList<Callback> newList = new ArrayList<>();
            newList.add(callback);
            this.callbacks.put(key, newList);
            alreadyPending = false;
         }

         // Only the first request for a key starts a fetch
         if (!alreadyPending) {
            (new FetchTask(this, key)).execute(new Void[]{null});
         }
      }
   }
}
