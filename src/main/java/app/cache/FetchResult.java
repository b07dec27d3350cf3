/*
 * Holds the bytes of one fetch; FetchTask stores null when the fetch fails.
 */
package app.cache;

public final class FetchResult {
   private final byte[] data;

   public FetchResult(byte[] data) {
      this.data = data;
   }

   public final byte[] getData() {
      return this.data;
   }
}
