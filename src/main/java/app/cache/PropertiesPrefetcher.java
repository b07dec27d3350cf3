package app.cache;

/**
 * Task that prefetches all properties that are expensive to compute.
 */
final class PropertiesPrefetcher implements Runnable {
   final AppProperties owner;

   PropertiesPrefetcher(AppProperties props) {
      owner = props;
   }

   @Override
   public final void run() {
      // Only the value's computation matters; the result is discarded.
      owner.installedSince.get();
   }
}
