/*
 * Receives entered credentials with the remember choice, or a cancellation.
 */
package unnamed;

public interface CredentialsCallback {
    void onSubmit(String username, String password, boolean remember);

    void onCancel();
}
