/*
 * Tracks the tab the controls act on and turns visibility states into the two flags that
 * WebContents.updateTopControlsState takes. hasActiveTab requires a tab with a contentViewCore,
 * tabSelected from the manager and started from TopControlsLayout.dismiss.
 */
package unnamed;

import android.os.SystemClock;

import com.opera.android.browser.chromium.ChromiumTab;

final class TopControlsState {
    ChromiumTab currentTab;
    boolean tabSelected;
    boolean started;

    public final boolean hasActiveTab() {
        return this.currentTab != null && this.currentTab.contentViewCore != null && this.tabSelected && this.started;
    }

    public final boolean shouldShrinkBlink() {
        return !this.hasActiveTab() ? true : this.currentTab.contentViewCore.doTopControlsShrinkBlinkSize();
    }

    public final boolean isCurrentTab(ChromiumTab tab) {
        return this.currentTab == tab;
    }

    /**
     * currentTab and its contentViewCore must be non-null. When not suppressed, the controls are
     * shown and then allowed to hide again, unless the tab has controlsLocked, which keeps them
     * shown; when suppressed, they are hidden.
     */
    public final void dispatchVisibility(boolean suppressed, boolean animate) {
        this.currentTab.contentViewCore.setLastInputTime(SystemClock.uptimeMillis());
        if (!suppressed) {
            this.applyState(TopControlsVisibility.SHOWN, animate);
            if (!this.currentTab.controlsLocked) {
                this.applyState(TopControlsVisibility.BOTH, animate);
            }
        } else {
            this.applyState(TopControlsVisibility.HIDDEN, animate);
        }

    }

    public final void applyState(int state, boolean animate) {
        applyStateToTab(this.currentTab, state, animate);
    }

    public static void applyStateToTab(ChromiumTab tab, int state, boolean animate) {
        boolean hidingEnabled = true;
        boolean showingEnabled = false;
        // state is used as a one-based index into the map: HIDDEN enables hiding only, SHOWN
        // showing only, BOTH both, and an unmapped value neither.
        switch (TopControlsVisibilityMap.mapping[state - 1]) {
            case 1:
                break;
            case 2:
                hidingEnabled = false;
                showingEnabled = true;
                break;
            case 3:
                showingEnabled = true;
                break;
            default:
                hidingEnabled = false;
                break;
        }

        tab.contentViewCore.webContents.updateTopControlsState(hidingEnabled, showingEnabled, animate);
    }
}
