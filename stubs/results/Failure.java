// Stand-in for the language runtime's result type: the failed case, holding its exception.
package results;

public final class Failure {
    public final Throwable exception;

    Failure(Throwable exception) {
        this.exception = exception;
    }
}
