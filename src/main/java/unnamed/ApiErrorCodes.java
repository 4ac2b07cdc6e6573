package unnamed;

/** The error codes of an ApiException: what went wrong with a news service request. */
public final class ApiErrorCodes {
    public static final int UNKNOWN = 0;
    public static final int INVALID_RESPONSE = 1;
    public static final int HTTP_ERROR = 2;
    public static final int PARSE_ERROR = 3;
    public static final int CONNECTION_ERROR = 4;
    public static final int SSL_ERROR = 5;

    private ApiErrorCodes() {
    }
}
