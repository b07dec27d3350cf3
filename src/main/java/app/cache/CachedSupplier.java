package app.cache;

/**
 * Supplier of a cached value.
 */
public interface CachedSupplier extends Supplier {
    /**
     * Returns the cached value.
     */
    @Override
    Object get();
}
