package app.cache;

/**
 * Supplies a value.
 */
public interface Supplier {
    /**
     * Returns the value this Supplier represents.
     */
    Object get();
}
