package unnamed;

/**
 * Kinds of the native permission dialog (1-based, as the switch map reads them).
 */
final class PermissionDialogKind {
    static final int QUOTA = 1;

    private PermissionDialogKind() {}
}
