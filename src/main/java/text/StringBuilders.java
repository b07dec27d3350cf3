package text;

/**
 * StringBuilder helpers.
 */
public final class StringBuilders {
    /** Returns a new builder that starts with the given text. */
    public static StringBuilder of(String start) {
        // A null start throws NullPointerException. Capacity is the text length plus 16.
        return new StringBuilder(start);
    }
}
