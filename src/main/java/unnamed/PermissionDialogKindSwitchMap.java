package unnamed;

/**
 * Switch cases of each PermissionDialogKind, indexed by kind - 1.
 */
final class PermissionDialogKindSwitchMap {
    static final int[] kinds = {1};

    private PermissionDialogKindSwitchMap() {}
}
