/*
 * Reasons a FeedException can carry; SubmitErrorCallback shows a separate message for DUPLICATED.
 */
package unnamed;

public enum ErrorCode {
    UNKNOWN,
    UNAUTHORIZED,
    DUPLICATED;
}
