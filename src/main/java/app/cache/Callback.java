package app.cache;

/**
 * Callback to be called when a value is obtained.
 */
public interface Callback {
    /**
     * Callback when a value is obtained.
     *
     * @param value The value that was obtained.
     */
    void accept(Object value);
}
