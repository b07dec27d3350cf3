// Stand-in for the language runtime's result helpers: reads a result's exception.
package results;

public final class ResultInspector {
    /** The exception of a failed result, null for a value. */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Failure ? ((Failure) result).exception : null;
    }
}
