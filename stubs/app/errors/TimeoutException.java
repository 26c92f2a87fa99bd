// Stand-in for the Firebase transport runtime (not available here): thrown when the event database cannot be
// opened or locked in time.
package app.errors;

public class TimeoutException extends RuntimeException {
    public TimeoutException(String message, Throwable cause) {
        super(message, cause);
    }
}
