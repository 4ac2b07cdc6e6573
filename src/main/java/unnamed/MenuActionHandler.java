/*
 * Carries out a chosen main-menu action: the menu is dismissed first, then the action is mapped
 * through MenuActionSwitchMap to one browser operation.
 */
package unnamed;

import com.opera.android.BrowserActivity;

public final class MenuActionHandler implements IndexListener {
    final BrowserActivity activity;

    public MenuActionHandler(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelected(int action) {
        activity.mainMenu.dismiss();
        // For example, an action equal to MenuAction.RELOAD reads positions[RELOAD - 1], which is
        // 7, and reloads the page; NONE maps to 1 and, like an unfilled 0, falls to default and
        // does nothing more.
        switch (MenuActionSwitchMap.positions[action - 1]) {
            case 2:
                activity.goBack(1);
                break;
            case 3:
                BaseBrowserActivity.createNewTab(activity, false);
                break;
            case 4:
                activity.goForward(1);
                break;
            case 5:
                BaseBrowserActivity.createNewTab(activity, true);
                break;
            case 6:
                AppInfo.shareTab(activity.getTabController().currentTab);
                break;
            case 7:
                activity.reloadPage();
                break;
            case 8:
                activity.getTabController().currentTab.stopLoading();
                break;
            case 9:
                activity.mainMenu.expand(true);
                break;
            case 10:
                activity.showSettings();
                break;
            default:
                break;
        }
    }
}
