/*
 * Result passed to AuthResultListener. errorCode stays -1 unless the reply held error_code.
 */
package unnamed;

@SuppressWarnings("WeakerAccess")
public final class AuthResult {
    public String token;
    public String email;
    public String username;
    public String fullName;
    public boolean confirmationRequired;
    public int errorCode = -1;
    public String errorMessage;
}
