package app.cache;

/**
 * Value that is initialized lazily in a thread-safe way.
 */
public final class LazyValue implements Supplier {
   /**
    * Flag if the value was already initialized. Volatile, because this is read outside the
    * synchronized block.
    */
   private volatile boolean initialized = false;

   /**
    * Null means not computed yet, so a supplier returning null is called again on every get.
    */
   private volatile Object value;

   private final Supplier supplier;

   public LazyValue(Supplier supplier) {
      this.supplier = supplier;
   }

   public final boolean isInitialized() {
      return initialized;
   }

   @Override
   public final Object get() {
      // Double-checked locking: the volatile read skips the lock once a value exists.
      Object val = value;
      if (val == null) {
         synchronized (this) {
            val = value;
            if (val == null) {
               val = supplier.get();
               value = val;
               // Set after value so isInitialized never reports true before the value is readable.
               initialized = true;
            }
         }
      }
      return val;
   }
}
