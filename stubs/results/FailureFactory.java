// Stand-in for the language runtime's result helpers: makes a failed result.
package results;

public final class FailureFactory {
    public static Object create(Throwable exception) {
        return new Failure(exception);
    }
}
