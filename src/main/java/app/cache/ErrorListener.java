package app.cache;

/**
 * Told about package manager failures.
 */
public interface ErrorListener {
    /**
     * Called with the exception the package manager call threw.
     */
    void onError(Throwable t);
}
