package unnamed;

/**
 * Thrown when a value read as an enum lies outside the enum's range.
 */
public final class InvalidEnumException extends RuntimeException {
    public InvalidEnumException(String message) {
        super(message);
    }
}
