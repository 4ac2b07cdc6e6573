/*
 * Coordinates the top browser controls with tab, renderer and fullscreen events. Tab callbacks and
 * fullscreen toggles become visibility states (HIDDEN, SHOWN or BOTH) sent to a tab's WebContents
 * through TopControlsState, with HIDDEN forced whenever isSuppressed is true; without a usable tab
 * they fall back to layout.refreshToolbar. applyContentSize tells the renderer the controls height
 * and whether it shrinks for them, and skips the call when neither has changed.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import com.opera.android.browser.chromium.ChromiumTab;

import org.chromium.content.browser.ContentViewCore;

public final class TopControlsManager extends ChromiumTabListener implements ToggleListener {
    public final ListenerList<ProgressCallback> listeners;
    /**
     * NoOpTopControlsLayout when the toolbar is part of the page, otherwise a TopControlsLayout
     * bound to this manager.
     */
    public final ToolbarHost layout;
    final TopControlsState tabState;
    final ControlsSnapshot snapshot;
    private final FullscreenManager visibilityProbe;
    /**
     * Toolbar view set by setToolbarView; getVisibleHeight returns 0 until then.
     */
    View contentView;

    public TopControlsManager(boolean toolbarIsPage, FullscreenManager manager) {
        this.listeners = new ListenerList<>();
        this.layout = toolbarIsPage ? new NoOpTopControlsLayout() : new TopControlsLayout(this, (byte) 0);
        this.tabState = new TopControlsState();
        this.snapshot = new ControlsSnapshot();
        this.visibilityProbe = manager;
    }

    @Override
    public final void onPageLoadFinished(ChromiumTab tab) {
        this.applyAction(tab, TopControlsVisibility.BOTH, false);
    }

    @Override
    public final void onTabActivated(ChromiumTab tab) {
        // Re-dispatches only for the tab already held, and only while it is active.
        if (this.tabState.hasActiveTab() && this.tabState.shouldShrinkBlink() && this.tabState.isCurrentTab(tab)) {
            this.tabState.dispatchVisibility(this.isSuppressed(), false);
        }

    }

    @Override
    public final void onSecurityStateChanged(ChromiumTab tab, boolean changed, boolean extra, boolean visible, String state) {
        if (changed && visible && tab.controlsLocked) {
            // The change is animated only when the renderer does not shrink; with no active tab
            // shouldShrinkBlink is true, so it is not animated.
            this.applyAction(tab, TopControlsVisibility.SHOWN, !this.tabState.shouldShrinkBlink());
        }

    }

    @Override
    public final void onNavigationStateChanged(ChromiumTab tab, boolean changed, boolean extra) {
        if (changed) {
            this.applyAction(tab, TopControlsVisibility.SHOWN, !this.tabState.shouldShrinkBlink());
        }

    }

    @Override
    public final void onRendererRecovered(ChromiumTab tab) {
        if (this.tabState.isCurrentTab(tab)) {
            // tabSelected is set first because applyContentSize does nothing while hasActiveTab is
            // false.
            this.tabState.tabSelected = true;
            this.applyContentSize(this.getVisibleHeight(), !this.isSuppressed());
        }

    }

    /**
     * Does nothing without an active tab. The native resize call is skipped while
     * core.nativeContentViewCore is 0, but the new values are still stored.
     */
    final void applyContentSize(int height, boolean shrinkBlink) {
        if (this.tabState.hasActiveTab()) {
            ContentViewCore core = this.tabState.currentTab.contentViewCore;
            // Only resize the renderer when the controls height or mode changed
            if (height != core.topControlsHeightPix || shrinkBlink != core.topControlsShrinkBlinkSize) {
                // For example, going from 168 pixels shown to 168 pixels hidden changes only the
                // mode, which is enough to store the values and resize.
                core.topControlsHeightPix = height;
                core.topControlsShrinkBlinkSize = shrinkBlink;
                if (core.nativeContentViewCore != 0L) {
                    core.nativeWasResized(core.nativeContentViewCore);
                }
            }
        }

    }

    @Override
    public final void onRendererGone(ChromiumTab tab) {
        if (this.tabState.isCurrentTab(tab)) {
            // Clearing tabSelected makes hasActiveTab false, so later visibility and size calls
            // skip the renderer until onRendererRecovered.
            this.tabState.tabSelected = false;
            this.layout.refreshToolbar();
        }

    }

    /**
     * Leaving fullscreen with reveal first forces the controls shown, animated, then re-enables
     * both directions without animation; without reveal only BOTH is applied. Entering fullscreen
     * hides them, animated only when reveal is true.
     */
    @Override
    public final void onStateChangedWithFlag(boolean fullscreen, boolean reveal) {
        if (fullscreen) {
            this.showControls(TopControlsVisibility.HIDDEN, reveal);
        } else {
            if (reveal) {
                this.showControls(TopControlsVisibility.SHOWN, true);
            }

            this.showControls(TopControlsVisibility.BOTH, false);
        }

    }

    /**
     * Same as onStateChangedWithFlag with reveal always true.
     */
    @Override
    public final void onStateChanged(boolean fullscreen) {
        if (fullscreen) {
            this.showControls(TopControlsVisibility.HIDDEN, true);
        } else {
            this.showControls(TopControlsVisibility.SHOWN, true);
            this.showControls(TopControlsVisibility.BOTH, false);
        }

    }

    private void showControls(int state, boolean animate) {
        if (!this.tabState.hasActiveTab()) {
            this.layout.refreshToolbar();
        } else {
            // Suppression overrides the requested state with HIDDEN.
            if (!this.isSuppressed()) {
                this.tabState.applyState(state, animate);
            } else {
                this.tabState.applyState(TopControlsVisibility.HIDDEN, animate);
            }

        }
    }

    /**
     * Acts on the given tab, which need not be the current one; a tab without a contentViewCore or
     * WebContents only triggers a toolbar refresh.
     */
    private void applyAction(ChromiumTab tab, int state, boolean animate) {
        if (tab.contentViewCore != null && tab.contentViewCore.webContents != null) {
            if (!this.isSuppressed()) {
                TopControlsState.applyStateToTab(tab, state, animate);
            } else {
                TopControlsState.applyStateToTab(tab, TopControlsVisibility.HIDDEN, animate);
            }

        } else {
            this.layout.refreshToolbar();
        }
    }

    /**
     * True while the fullscreen manager reports isControllerActive or isInFullscreen.
     */
    final boolean isSuppressed() {
        return this.visibilityProbe.isControllerActive() || this.visibilityProbe.isInFullscreen();
    }

    final int getVisibleHeight() {
        if (this.contentView == null) {
            return 0;
        } else {
            Rect rect = new Rect();
            // Height of the on-screen part of a child of the toolbar view, looked up by id; a new
            // Rect is allocated on each call.
            this.contentView.findViewById(2131493042).getLocalVisibleRect(rect);
            return rect.height();
        }
    }
}
