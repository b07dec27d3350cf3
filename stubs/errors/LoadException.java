// Stand-in for the outside "service not available" error of the advertising-id client.
package errors;

public class LoadException extends Exception {
    public LoadException(String message) {
        super(message);
    }
}
