/*
 * Failure kinds that OperaAuthProvider.errorMessageId turns into message ids.
 */
package unnamed;

public enum AuthError {
    INVALID_USERNAME_FORMAT,
    INVALID_PASSWORD_FORMAT,
    USER_DOES_NOT_EXIST,
    USER_EXISTS,
    INCORRECT_CREDENTIALS,
    NETWORK_ERROR,
    SERVICE_ERROR
}
