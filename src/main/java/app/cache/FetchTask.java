/*
 * Loads one key in doInBackground, then in onPostExecute hands the result to every callback queued
 * for that key in LoadCoordinator's shared map. It then removes the key, so a later request starts
 * a new fetch.
 */
package app.cache;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;

final class FetchTask extends BackgroundTask {
   private final LoadCoordinator owner;
   private final String key;

   public FetchTask(LoadCoordinator owner, String key) {
      this.owner = owner;
      this.key = key;
   }

   @Override
   protected final Object doInBackground() {
      FetchResult result;
      try {
         HttpResponse response = HttpClient.getInstance().fetch(this.key);
         // A 404 and any thrown error both produce a FetchResult with null data, so a callback
         // cannot tell them apart.
         if (response.getCode() == HttpURLConnection.HTTP_NOT_FOUND) {
            new IOException("Http 404");
            result = new FetchResult(null);
         } else {
            result = new FetchResult(response.getBody());
         }
      } catch (Throwable e) {
         result = new FetchResult(null);
      }

      return result;
   }

   @Override
   protected final void onPostExecute(Object value) {
      FetchResult result = (FetchResult)value;
      // Uses the same lock as LoadCoordinator.request, so no callback can join the list between
      // delivery and removal.
      synchronized (this.owner.callbacks) {
         List<Callback> list = this.owner.callbacks.get(this.key);
         if (list != null) {
            for (Callback callback : list) {
               callback.accept(result);
            }
         }

         this.owner.callbacks.remove(this.key);
      }
   }
}
