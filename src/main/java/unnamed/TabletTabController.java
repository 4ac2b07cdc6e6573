package unnamed;

/**
 * The tablet tab strip's actions on the tabs: its new-tab buttons open a tab (private or not) from
 * the defaults, a click on a tab (or on the other mode's button) selects it, and a tab's close
 * button closes it.
 */
final class TabletTabController implements TabStateHandler {
    private final BaseBrowserActivity activity;
    private final TabModel tabs;

    TabletTabController(BaseBrowserActivity activity, TabModel tabs) {
        this.activity = activity;
        this.tabs = tabs;
    }

    @Override
    public Tab2 resolveTab(boolean privateMode, Tab2 tab) {
        BaseBrowserActivity.createNewTab(this.activity, privateMode);
        return this.tabs.currentTab;
    }

    @Override
    public void onTabDetached(Tab2 tab) {
        this.tabs.setCurrentTab(tab);
    }

    @Override
    public void onTabAttached(Tab2 tab) {
        this.tabs.closeTab(tab);
    }
}
