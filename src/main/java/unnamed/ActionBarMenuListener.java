/*
 * Tab observer that shows the omnibar and applies the tab to the action bar when a dialog is
 * requested or a tab is activated, but only while the command bar's text is not empty.
 */
package unnamed;

import com.opera.android.bar.ActionBar;

public final class ActionBarMenuListener extends NoOpTabObserver {

    final ActionBar actionBar;

    public ActionBarMenuListener(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    @Override
    public final void onDialogRequested(Tab2 tab, boolean userAction) {
        if (!ActionBar.commandBarOf(actionBar).textEmpty) {
            actionBar.showOmnibar(true);
            ActionBar.applyTab(actionBar, tab);
        }
    }

    @Override
    public final void onTabActivated(Tab2 tab) {
        if (!ActionBar.commandBarOf(actionBar).textEmpty) {
            actionBar.showOmnibar(true);
            ActionBar.applyTab(actionBar, tab);
        }
    }
}
