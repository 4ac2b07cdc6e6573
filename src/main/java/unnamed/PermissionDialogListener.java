package unnamed;

/**
 * Told the user's answer to a page's permission dialog (PermissionDialogRequest): allowed,
 * disallowed, or cancelled without an answer.
 */
public interface PermissionDialogListener {
    void onAllow();

    void onDisallow();

    void onCancel();
}
