package app.cache;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Random;

import lombok.SneakyThrows;

/**
 * Utility for making HTTP POST requests against a list of base URLs that share the same path. A
 * failed request is retried on the next URL, up to three attempts in total; responses below 500
 * are not retried.
 */
public final class RetryingPoster {

   static {
      // Constructed only for its side effects in class initialization.
      new PosterDefaults();
   }

   private final ConfigUrls source;

   /**
    * Index of the URL to use next; -1 means none chosen yet, so the first call picks one at
    * random.
    */
   private int index = -1;

   public RetryingPoster(ConfigUrls urls) {
      source = urls;
   }

   private synchronized void advanceIndex(int size) {
      // Rotates to the next URL; example: index 2 of size 3 wraps to 0.
      index = (index + 1) % size;
   }

   @SneakyThrows
   public final byte[] postWithRetry(
    String path, byte[] content) {
      ArrayList<String> urls = source.getUrls();
      IOException error = null;
      for (int i = 0; i < 3; i++) {
         String url;
         synchronized (this) {
            // Also resets if the URL list shrank since the index was set.
            if (index < 0 || index >= urls.size()) {
               index = new Random().nextInt(urls.size());
            }
            url = urls.get(index) + path;
         }
         try {
            HttpResponse response = HttpClient.getInstance().post(url, content);
            if (response.getCode() == HttpURLConnection.HTTP_OK) {
               return response.getBody();
            }
            if (response.getCode() == HttpURLConnection.HTTP_NO_CONTENT) {
               return null;
            }
            // Kept so the last failure is thrown after three failed attempts.
            error = new IOException("bad response " + response.getCode());
            if (response.getCode() >= HttpURLConnection.HTTP_INTERNAL_ERROR) {
               advanceIndex(urls.size());
            } else {
               // A 4xx answer would repeat on every URL, so it ends the loop and is thrown.
               break; // no server error, don't retry!
            }
         } catch (IOException e) {
            error = e;
            advanceIndex(urls.size());
         }
      }
      throw error;
   }
}
