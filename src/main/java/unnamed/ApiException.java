/*
 * Unchecked exception that carries an integer error code, with an optional underlying cause.
 */
package unnamed;

public final class ApiException extends RuntimeException {
    public final int errorCode;

    public ApiException(int errorCode) {
        this(errorCode, null);
    }

    public ApiException(int errorCode, Throwable cause) {
        super(cause);
        this.errorCode = errorCode;
    }
}
