/*
 * Unchecked exception that wraps a cause with an ErrorCode, which handlers read from reason.
 */
package unnamed;

public final class FeedException extends RuntimeException {

    final ErrorCode reason;

    public FeedException(ErrorCode code, Throwable cause) {
        super(cause);
        this.reason = code;
    }
}
