package unnamed;

/**
 * The bottom bar's Home, Search and tab count, as the toolbar's home, address field and tab count do them.
 */
public final class BottomBarActionHandler implements IndexListener {
    final BaseBrowserActivity host;

    public BottomBarActionHandler(BaseBrowserActivity host) {
        this.host = host;
    }

    @Override
    public final void onSelected(int action) {
        if (action == MenuAction.HOME) {
            host.openTabUi();
        } else if (action == MenuAction.SEARCH) {
            host.barController.setActionBarVisible(true);
        } else if (action == MenuAction.TAB_MANAGER) {
            host.toggleTabMenu();
        }
    }
}
