/*
 * Extends ItemDragCallback so the dragged item is drawn in a shared overlay and can be dropped on
 * targets as well as reordered. The helper calls chooseDropTarget as the item moves, and it tests
 * the item's center. Hovering 500 ms over another item makes that item the active target.
 * Otherwise the provider's targets are checked, and after those, normal reordering applies. When
 * the drag ends, onItemDeselected calls the active target's onDrop and puts the item back if
 * onDrop returns false. selectItem attaches the overlay to the dragged item and resetOverlay
 * detaches it.
 */
package unnamed;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemDragHelper;
import android.view.View;
import android.view.ViewGroup;

import com.opera.android.custom_views.OverlayView;
import com.opera.android.custom_views.OverlayViewContainer;

import java.util.List;
import android.support.v4.view.ViewCompat;

public final class OverlayDragCallback extends ItemDragCallback {

    /**
     * May be null, which leaves only item targets and reordering.
     */
    DropTargetProvider dropTargetProvider;
    /**
     * Non-null only while a hover timer is waiting.
     */
    private LongPressRunnable pendingLongPress;
    /**
     * The one highlighted target; setActiveTarget unhighlights the old target before highlighting
     * the new one.
     */
    DropTarget activeTarget;
    private OverlayView overlay;
    private OverlayViewContainer overlayContainer;
    /**
     * Reused buffer for window coordinates in onChildDraw.
     */
    private final int[] location = new int[2];
    private final int dragWidth;
    private final boolean longPressEnabled;
    final ItemDragHelper gestureHelper;

    /**
     * Runs on provider changes. An active target that is no longer listed is cleared, which also
     * cancels any pending hover. An ItemDropTarget is never in the provider's list, so any change
     * clears it.
     */
    static void refreshActiveTarget(OverlayDragCallback callback) {
        List<? extends DropTarget> targets = callback.dropTargetProvider.getTargets();
        if (callback.activeTarget != null && !targets.contains(callback.activeTarget)) {
            callback.setActiveTarget(null);
        }
    }

    /**
     * Static entry point that LongPressRunnable uses to set the target.
     */
    static void activateTarget(OverlayDragCallback callback, DropTarget target) {
        callback.setActiveTarget(target);
    }

    public OverlayDragCallback(int dragWidth, boolean longPressEnabled, DragStateListener dragListener) {
        super(dragListener);
        this.dragWidth = dragWidth;
        this.longPressEnabled = longPressEnabled;
        this.gestureHelper = new ItemDragHelper(this);
    }

    @Override
    protected final void onItemDeselected(SelectablePageHolder item) {
        // Runs from clearCurrent when the drag ends. With no active target nothing is put back. A
        // target whose onDrop returns false gets the item put back, and if the item is laid out
        // the overlay is detached without showing the item. onDrop runs before the target is
        // unhighlighted.
        if (!(this.activeTarget == null || this.activeTarget.onDrop(item))) {
            this.gestureHelper.restoreItem(item, true);
            if (ViewCompat.isLaidOut(item.itemView)) {
                resetOverlay(item, false);
            }
        }
        setActiveTarget(null);
    }

    private void setActiveTarget(DropTarget target) {
        // Compares with equals, so a new ViewDropTarget on the same views counts as the same: the
        // highlight is kept and only the timer is cancelled.
        if (this.activeTarget == null ? target == null : this.activeTarget.equals(target)) {
            cancelPendingLongPress();
            return;
        }
        if (this.activeTarget != null) {
            this.activeTarget.setHighlighted(false);
        }
        this.activeTarget = target;
        if (this.activeTarget != null) {
            this.activeTarget.setHighlighted(true);
        }
        // Any change of target cancels a pending hover.
        cancelPendingLongPress();
    }

    private void cancelPendingLongPress() {
        if (this.pendingLongPress != null) {
            LongPressRunnable longPressRunnable = this.pendingLongPress;
            longPressRunnable.handler.removeCallbacks(longPressRunnable);
            this.pendingLongPress = null;
        }
    }

    /** A quarter of dragWidth in pixels, as the fraction of the item's height that the helper takes. */
    @Override
    public final float getMoveThreshold(RecyclerView.ViewHolder viewHolder) {
        // Divides as integers first. Example: dragWidth 200 with height 100 gives 50 / 100 = 0.5;
        // a height of 0 is clamped to 1.
        return (float) (this.dragWidth / 4) / Math.max(1, viewHolder.itemView.getHeight());
    }

    @Override
    public final RecyclerView.ViewHolder chooseDropTarget(RecyclerView.ViewHolder selected, List<RecyclerView.ViewHolder> dropTargets, int curX, int curY) {
        SelectablePageHolder castTarget;
        // curX and curY are the dragged item's top-left, and adding half its size gives its
        // center; for example, curX 100 and width 80 give 140.
        int centerX = curX + selected.itemView.getWidth() / 2;
        int centerY = curY + selected.itemView.getHeight() / 2;
        SelectablePageHolder holder = (SelectablePageHolder) selected;
        // While the center stays on the item being timed, keep waiting and do not reorder.
        if (this.pendingLongPress == null || !isPointInItem(this.pendingLongPress.item, centerX, centerY)) {
            // While the center stays inside the active target, keep it.
            if (this.activeTarget == null || !this.activeTarget.containsPoint(holder, centerX, centerY)) {
                // Leaving a target unhighlights it and cancels the timer before the search starts
                // again.
                setActiveTarget(null);
                if (this.longPressEnabled) {
                    for (RecyclerView.ViewHolder o : dropTargets) {
                        castTarget = (SelectablePageHolder) o;
                        if (isPointInItem(castTarget, centerX, centerY)) {
                            // Item hover is checked before provider targets, and no reordering
                            // happens while the 500 ms timer runs.
                            this.pendingLongPress = new LongPressRunnable(this, castTarget);
                            LongPressRunnable longPressRunnable = this.pendingLongPress;
                            longPressRunnable.handler.postDelayed(longPressRunnable, 500);
                            return null;
                        }
                    }
                }
                if (this.dropTargetProvider != null) {
                    for (DropTarget target : this.dropTargetProvider.getTargets()) {
                        if (target.containsPoint(holder, centerX, centerY)) {
                            setActiveTarget(target);
                            return null;
                        }
                    }
                }
                // Falls back to ItemTouchHelper's own choice, which goes through onMove and then
                // onMoved to reorder.
                return super.chooseDropTarget(selected, dropTargets, curX, curY);
            }
            return null;
        }
        return null;
    }

    static boolean isPointInItem(PageViewHolder item, int curX, int curY) {
        // Tests the point against the item's stored bounds inside its parent.
        return ViewFinder.isPointInBounds((ViewGroup) item.itemView.getParent(), item.bounds, curX, curY);
    }

    @Override
    public final void onChildDrawOver(Canvas c, RecyclerView parent, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // State 2 while active hides the real view. clearView makes it visible again.
        if (actionState == 2 && isCurrentlyActive) {
            viewHolder.itemView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onChildDraw(Canvas c, RecyclerView parent, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, parent, viewHolder, dX, dY, actionState, isCurrentlyActive);
        // A laid-out item takes the raw offsets. Otherwise its window position is used: for
        // example, a parent at (0, 200) and an item at (30, 40) with dX 5 and dY -10 give (35,
        // 230).
        if (ViewCompat.isLaidOut(viewHolder.itemView)) {
            ((OverlayViewContainer) viewHolder.itemView).setOverlayPosition((int) dX, (int) dY);
            return;
        }
        parent.getLocationInWindow(this.location);
        int[] iArr = this.location;
        iArr[0] = iArr[0] + viewHolder.itemView.getLeft();
        iArr = this.location;
        iArr[1] = iArr[1] + viewHolder.itemView.getTop();
        ((OverlayViewContainer) viewHolder.itemView).setOverlayPosition(this.location[0] + ((int) dX), this.location[1] + ((int) dY));
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Always shows the item again after the overlay is detached.
        resetOverlay((SelectablePageHolder) viewHolder, true);
    }

    /**
     * Needs overlayContainer to be set. Clearing it afterwards lets selectItem attach the next
     * dragged item.
     */
    private void resetOverlay(SelectablePageHolder holder, boolean setVisible) {
        OverlayViewContainer overlayViewContainer = this.overlayContainer;
        OverlayView overlayView = overlayViewContainer.overlayView;
        overlayView.container = null;
        overlayView.setVisibility(View.GONE);
        overlayViewContainer.overlayView = null;
        this.overlayContainer = null;
        if (setVisible) {
            holder.itemView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected final void selectItem(SelectablePageHolder item) {
        super.selectItem(item);
        // The overlay is looked up by id from the root view once, then cached.
        if (this.overlay == null) {
            this.overlay = (OverlayView) item.itemView.getRootView().findViewById(2131493232);
        }
        // Attaches only when no container is attached; a later selection keeps the existing one.
        if (this.overlayContainer == null) {
            this.overlayContainer = (OverlayViewContainer) item.itemView;
            OverlayViewContainer overlayViewContainer = this.overlayContainer;
            overlayViewContainer.overlayView = this.overlay;
            OverlayView overlayView = overlayViewContainer.overlayView;
            overlayView.container = overlayViewContainer;
            overlayView.invalidate();
            overlayView.setVisibility(View.VISIBLE);
        }
    }
}
