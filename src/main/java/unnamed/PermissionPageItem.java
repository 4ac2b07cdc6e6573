package unnamed;

/** One row of the site permissions page: its view id, icon and title. */
final class PermissionPageItem {
    final int id;
    final int iconRes;
    final int titleRes;

    PermissionPageItem(int id, int iconRes, int titleRes) {
        this.id = id;
        this.iconRes = iconRes;
        this.titleRes = titleRes;
    }
}
