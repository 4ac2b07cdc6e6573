/*
 * Maps omnibar actions onto the browser's action bar: long-pressing back shows a tooltip,
 * long-pressing forward opens the history popup for the current tab, reset stops that tab's
 * loading, and hide and show post display-mode events on the EventBus.
 */
package unnamed;

import android.view.View;

import com.opera.android.bar.ActionBar;

public final class ActionBarListener implements OmniBarActions {

    final ActionBar actionBar;

    public ActionBarListener(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    @Override
    public final boolean onLongClickBack(View view) {
        actionBar.showViewTooltip(view);
        // Returning true marks the long click as consumed.
        return true;
    }

    @Override
    public final boolean onLongClickForward(View view) {
        AppInfo.showHistoryPopup(actionBar.getContext(), view,
                ActionBar.colorsOf(actionBar).currentTab, false);
        return true;
    }

    @Override
    public final void onReset() {
        ActionBar.colorsOf(actionBar).currentTab.stopLoading();
    }

    @Override
    public final void hideOmni() {
        EventBus.post(new IntPairHolder(DisplayModeConstants.MODE_TWO));
    }

    @Override
    public final void showOmni() {
        EventBus.post(new IntPairHolder(DisplayModeConstants.MODE_ONE));
    }
}
