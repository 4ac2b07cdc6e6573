/*
 * ToolbarHost that connects the real toolbar view to the current tab's renderer. It switches
 * between the real view and its ControlsSnapshot bitmap through setHidden, keeps the renderer's
 * controls height and mode current through TopControlsManager.applyContentSize, and turns
 * find-in-page, tab and show events into visibility states in TopControlsState. setToolbarView
 * must run before the other calls, since they read the snapshot's view.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewTreeObserver;

import com.opera.android.browser.chromium.ChromiumTab;

import org.chromium.content.browser.ContentViewCore;

final class TopControlsLayout implements ToolbarHost {
    /**
     * When true, onHide leaves the renderer's offsets untouched.
     */
    private boolean resizeLocked;
    final TopControlsManager owner;

    private TopControlsLayout(TopControlsManager owner) {
        this.owner = owner;
    }

    TopControlsLayout(TopControlsManager owner, byte unused) {
        this(owner);
    }

    /**
     * Removing before adding leaves one draw registration even if one already existed; setting
     * started lets hasActiveTab become true.
     */
    @Override
    public final void dismiss() {
        this.owner.snapshot.stopDrawListening();
        this.owner.snapshot.startDrawListening();
        this.owner.tabState.started = true;
    }

    @Override
    public final void clearFocus() {
        // With started cleared, hasActiveTab is false, so the setHidden call below only shows the
        // real view and skips the renderer updates.
        this.owner.snapshot.stopDrawListening();
        this.owner.tabState.started = false;
        this.setHidden(false);
    }

    @Override
    public final void setToolbarView(View view) {
        ViewTreeObserver observer = view.getViewTreeObserver();
        if (observer.isAlive()) {
            observer.addOnGlobalLayoutListener(new ViewLayoutListener(this, view));
        }

        this.owner.snapshot.view = view;
        this.owner.contentView = view;
    }

    @Override
    public final boolean isSearching() {
        // True while the real toolbar view is shown, false while the bitmap stands in.
        return !this.owner.snapshot.pendingRefresh;
    }

    @Override
    public final void onShow() {
        if (this.owner.tabState.hasActiveTab()) {
            this.owner.tabState.dispatchVisibility(this.owner.isSuppressed(), true);
        } else {
            this.setHidden(false);
        }
    }

    @Override
    public final void setFindInPageVisible(boolean visible) {
        if (this.owner.tabState.hasActiveTab()) {
            if (visible) {
                TopControlsState state = this.owner.tabState;
                boolean suppressed = this.owner.isSuppressed();
                // With find-in-page shown, the controls are held shown when the renderer shrinks
                // for them and nothing suppresses them, and held hidden otherwise; closing
                // find-in-page returns to BOTH.
                if (state.shouldShrinkBlink() && !suppressed) {
                    state.applyState(TopControlsVisibility.SHOWN, false);
                } else {
                    state.applyState(TopControlsVisibility.HIDDEN, false);
                }
            } else {
                this.owner.tabState.applyState(TopControlsVisibility.BOTH, false);
            }
        }

    }

    @Override
    public final void setTab(ChromiumTab tab) {
        // tab and its contentViewCore must be non-null; dispatchVisibility below uses them without
        // checking hasActiveTab.
        this.owner.tabState.currentTab = tab;
        ControlsSnapshot.setContentLayer(tab.contentViewCore.webContents);
        this.owner.tabState.tabSelected = true;
        this.owner.tabState.dispatchVisibility(this.owner.isSuppressed(), false);
        this.owner.applyContentSize(this.owner.getVisibleHeight(), !this.owner.isSuppressed());
        if (!this.owner.isSuppressed()) {
            this.setHidden(false);
        } else {
            this.setHidden(true);
        }

    }

    @Override
    public final void setTranslation(float topOffset, float contentOffset) {
        // Offsets are rounded to whole pixels first: a top offset of -0.4 becomes 0 and leaves the
        // controls shown, while -0.6 becomes -1 and hides them.
        float top = (float) Math.round(topOffset);
        ControlsSnapshot.applyOffsets(top, (float) Math.round(contentOffset));
        if (this.owner.tabState.hasActiveTab()) {
            this.setHidden(top < 0.0F);
        }

        // Progress listeners get the rounded top offset on every call, even without an active tab.
        for (ProgressCallback callback : this.owner.listeners) {
            callback.onProgress(top);
        }

    }

    @Override
    public final void onHide() {
        if (this.owner.tabState.hasActiveTab() && !this.resizeLocked) {
            TopControlsState state = this.owner.tabState;
            ContentViewCore core = state.currentTab.contentViewCore;
            // Example: with a 168-pixel controls height and shrinking on, N becomes -168; without
            // shrinking it becomes 0. M is reset to 0 in both cases.
            float offset = state.shouldShrinkBlink() ? -core.getTopControlsHeightPix() : 0.0F;
            core.M = 0.0F;
            core.N = offset;
        }

    }

    @Override
    public final void setFullscreenHeader(boolean locked) {
        this.resizeLocked = locked;
    }

    @Override
    public final void refreshToolbar() {
        this.setHidden(false);
    }

    @Override
    public final Bitmap getSnapshot() {
        ControlsSnapshot snapshot = this.owner.snapshot;
        snapshot.captureBitmap();
        // Returns null when the capture produced no bitmap; otherwise a bitmap cut to the view's
        // width and visible height.
        return snapshot.bitmap != null ? Bitmap.createBitmap(snapshot.bitmap, 0, 0, snapshot.view.getWidth(), snapshot.getVisibleHeight()) : null;
    }

    @Override
    public final int getToolbarHeight() {
        return this.owner.snapshot.getVisibleHeight();
    }

    final void setHidden(boolean hidden) {
        boolean showing = true;
        ControlsSnapshot snapshot;
        ViewTreeObserver addObserver;
        // Only a real change of state toggles the view; the content size and offsets below are
        // applied on every call.
        if ((snapshot = this.owner.snapshot).pendingRefresh != hidden) {
            snapshot.pendingRefresh = hidden;
            ViewTreeObserver removeObserver;
            if (snapshot.pendingRefresh) {
                // Draw the controls into the compositor layer and hide the real view
                snapshot.stopDrawListening();
                // Capturing before the view goes GONE gives the compositor a current image; the
                // layout listener then recaptures on width changes while hidden.
                snapshot.updateBitmap(true);
                snapshot.view.setVisibility(View.GONE);
                addObserver = snapshot.view.getViewTreeObserver();
                if (addObserver.isAlive()) {
                    addObserver.addOnGlobalLayoutListener(snapshot);
                }
            } else {
                removeObserver = snapshot.view.getViewTreeObserver();
                if (removeObserver.isAlive()) {
                    removeObserver.removeOnGlobalLayoutListener(snapshot);
                }

                snapshot.view.setVisibility(View.VISIBLE);
                snapshot.startDrawListening();
            }
        }

        this.owner.applyContentSize(this.owner.getVisibleHeight(), !hidden ? showing : false);
        this.onHide();
    }
}
