/*
 * Drives drag-and-drop reordering in the bookmarks list, and is registered with DragArea as its
 * DragListener. onDragStart hides the original row and resets state. onDragMove highlights the
 * folder row under the pointer, feeds edge scrolling, and passes samples to the gesture tracker,
 * which reports positions to DropTargetFinder. DropTargetFinder picks a gap and calls animateMove,
 * which slides rows and then moves the entry through DropCallback. onDrop either moves the item
 * into the highlighted folder or animates the row back, and onDragFinished restores visibility and
 * resets state. hitRect is scratch space shared with DropTargetFinder.
 */
package unnamed;

import com.opera.android.R;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.doffman.dragarea.DragArea;
import com.opera.android.bookmarks.BookmarksListView;
import com.opera.android.custom_views.StylingTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class DragHandler implements DragListener {
    private final EdgeTouchDetector<BookmarksListView> scroller;
    /**
     * True before any drag. onDragStart sets it false, and it becomes true again once the pointer
     * has moved more than half a row, so onDrop logs drop_unmoved only when the drag stayed within
     * that distance.
     */
    private boolean notStarted = true;
    private final SwipeGestureTracker autoScroller;
    private final DropTargetFinder targetFinder;
    /**
     * Set when the drop went into a folder; onDragFinished then leaves the row hidden because the
     * collapse animation owns it.
     */
    private boolean dropped;
    private float lastY;
    private FrameLayout highlighted;
    /**
     * DropCallback skips the model move while this is true; animateMove clears it before each
     * slide.
     */
    boolean suppressed;
    BookmarkListItem dragged;
    /**
     * Holds whether onDrop started a return animation. When it is true, onDragFinished does not
     * unhide the row itself.
     */
    private boolean dropHandled;
    /**
     * The height of the dragged row, captured at drag start; animateMove slides neighbouring rows
     * by exactly this amount.
     */
    int itemHeight;
    final BookmarksController context;
    final BookmarksListView listView;
    final BookmarkListAdapter list;
    final DragArea dragArea;
    final BookmarkManager tracker;
    /**
     * Raised by DropCallback only for the duration of BookmarkManager.moveEntry.
     */
    boolean ignoreChanges;
    /**
     * Reused for every hit test, both here and in DropTargetFinder, so any value read from it is
     * only valid straight after getHitRect.
     */
    final Rect hitRect = new Rect();

    /**
     * Slides the rows between the dragged item's old and new position by one row,
     * then moves the dragged item to {@code targetIndex}.
     */
    static void animateMove(DragHandler handler, int from, int to, int targetIndex, BookmarkListItem item) {
        int offsetY;
        int first;
        int last;
        // The bounds depend on direction. Moving down from 2 to gap 5 slides rows 3 and 4 up by
        // one row. Moving up from 5 to gap 2 slides rows 2 to 4 down by one row. The dragged row
        // itself is never in the range.
        if (from < to) {
            last = to - 1;
            offsetY = -handler.itemHeight;
            first = from + 1;
        } else {
            last = from - 1;
            offsetY = handler.itemHeight;
            first = to;
        }
        handler.clearHighlight();
        handler.context.setMode(ViewMode.NORMAL);
        List<BookmarkListItem> items = new ArrayList<>(last - first);
        for (; first <= last; first++) {
            items.add(handler.list.getItemAt(first));
        }
        handler.suppressed = false;
        BookmarksListView listView = handler.listView;
        // Once every shifted row has finished, DropCallback moves the entry to targetIndex in the
        // model, which the list then reflects.
        new MoveAnimation(items, listView, offsetY, (byte) 0).animateAll(new DropCallback(handler, item, targetIndex));
    }

    public DragHandler(BookmarksController controller, DragArea area) {
        this.tracker = AppServices.getBookmarkManager();
        this.targetFinder = new DropTargetFinder(this, (byte) 0);
        this.context = controller;
        this.dragArea = area;
        this.listView = (BookmarksListView) controller.listView;
        this.list = (BookmarksAdapter) controller.adapter;
        this.list.registerDataSetObserver(new AdapterChangeObserver(this, (byte) 0));
        // The list view's scroll helper is created once and reused by later handlers on the same
        // view.
        if (listView.helper == null) {
            listView.helper = new ListScroller(listView, (byte) 0);
        }
        this.scroller = new EdgeTouchDetector<>(listView, listView.helper);
        // With moving set, onDragMove also treats a wide horizontal move as a reason to start edge
        // handling.
        this.scroller.moving = true;
        this.autoScroller = SwipeGestureTracker.create(this.targetFinder, this.listView);
    }

    @Override
    public final void onDragStart(DragSource source, Object data, View dragView, float x, float y) {
        BookmarkListItem item = (BookmarkListItem) data;
        View child = this.listView.findChildFrame(item);
        this.itemHeight = child.getHeight();
        // The list row is hidden while the drag view stands in for it; onDragFinished or the drop
        // animations make it visible again.
        child.setVisibility(View.INVISIBLE);
        this.dropped = false;
        this.dropHandled = false;
        this.dragged = item;
        // The finder is reset so that a gap chosen during an earlier drag cannot trigger a move.
        this.targetFinder.reset();
        this.autoScroller.addSample(x, y);
        this.lastY = y;
        this.notStarted = false;
    }

    @Override
    public final void onDragEnd(DragSource source, Object data, View dragView) {
    }

    @Override
    public final void onDragCancel(DragSource source, Object data, View dragView) {
        this.autoScroller.reset();
    }

    @Override
    public final void onDragMove(DragSource source, Object data, View dragView, float x, float y) {
        BookmarkListItem item = (BookmarkListItem) data;
        // The first move of more than half a row from the start point logs a drag exactly once.
        // getChildAt(0) needs the list to have at least one child.
        if (!this.notStarted && Math.abs(this.lastY - y) > this.listView.getChildAt(0).getHeight() / 2.0f) {
            this.notStarted = true;
            BookmarksController.logAction(this.list, item, "drag");
        }
        FrameLayout target = null;
        if (hitTest(listView, x, y)) {
            int childCount = listView.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = listView.getChildAt(i);
                BookmarkListItem child_item = BookmarkListItem.fromView(child);
                // The first shown folder row under the pointer becomes the target, excluding the
                // dragged row itself, so an item is never dropped into itself.
                if (child_item != null && child_item.isFolder() && !child_item.equals(item) && hitTest(child, x, y)) {
                    target = (FrameLayout) child;
                    break;
                }
            }
        }
        // Only a change of target repaints, so continuous moves over the same folder leave its
        // highlight alone.
        if (target != this.highlighted) {
            clearHighlight();
            this.highlighted = target;
            if (this.highlighted != null) {
                setHighlight(this.highlighted, true);
            }
        }
        EdgeTouchDetector<BookmarksListView> edgeTouchDetector = this.scroller;
        boolean handled;
        // Once edge handling is pressed, every move is passed through with the vertical delta
        // since the last move.
        if (edgeTouchDetector.pressed) {
            float dy = y - edgeTouchDetector.lastY;
            edgeTouchDetector.lastY = y;
            handled = edgeTouchDetector.onTouch(y, EdgeZone.zoneOf(dy));
        } else {
            edgeTouchDetector.lastY = y;
            // A touch-down point of -1 means none has been recorded yet; the branch at the end
            // records the first point.
            if (edgeTouchDetector.touchDown.x != -1.0f && edgeTouchDetector.touchDown.y != -1.0f) {
                float dx = x - edgeTouchDetector.touchDown.x;
                float dy = y - edgeTouchDetector.touchDown.y;
                // Edge handling starts after a vertical move of more than half the touch slop, or,
                // with moving set, a horizontal move of more than the full slop.
                if (Math.abs(dy) > edgeTouchDetector.touchSlop / 2.0f || (edgeTouchDetector.moving && Math.abs(dx) > edgeTouchDetector.touchSlop)) {
                    boolean vertical;
                    // A mostly horizontal move restarts tracking from the current point.
                    if (!edgeTouchDetector.moving && Math.abs(dx) > Math.abs(dy)) {
                        edgeTouchDetector.touchDown.x = x;
                        edgeTouchDetector.touchDown.y = y;
                        vertical = false;
                    } else {
                        vertical = true;
                    }
                    if (vertical) {
                        handled = edgeTouchDetector.onTouch(y, EdgeZone.zoneOf(dy));
                        if (!handled) {
                            // When onTouch declines, pressed is still set unless y lies in both
                            // the top and the bottom edge zone.
                            if (!edgeTouchDetector.inTopEdge(y) || !edgeTouchDetector.inBottomEdge(y)) {
                                edgeTouchDetector.pressed = true;
                            }
                        } else {
                            edgeTouchDetector.pressed = true;
                        }
                    } else {
                        handled = false;
                    }
                } else {
                    handled = false;
                }
            } else {
                edgeTouchDetector.touchDown.x = x;
                edgeTouchDetector.touchDown.y = y;
                handled = false;
            }
        }
        // While the edge detector is scrolling, gesture samples are discarded; otherwise each
        // position is sampled for drop-gap detection.
        if (handled) {
            this.autoScroller.reset();
        } else {
            this.autoScroller.addSample(x, y);
        }
    }

    static BookmarkListItem getDragItem(View v) {
        return v != null ? BookmarkListItem.fromView(v) : null;
    }

    private static void setHighlight(FrameLayout layout, boolean highlight) {
        StylingTextView titleView = (StylingTextView) layout.findViewById(R.id.bookmarks_item_title);
        titleView.setSelected(highlight);
        int colorRes = highlight ? R.color.text_selected : R.color.text_normal;
        titleView.setTextColor(ResourceDrawables.getColorStateList(titleView.getContext(), colorRes));
        titleView.invalidate();
    }

    final void clearHighlight() {
        if (this.highlighted != null) {
            setHighlight(this.highlighted, false);
            this.highlighted = null;
        }
    }

    /**
     * The hit rect is in the parent's coordinates, and x and y are truncated to int, so the point
     * must be in the same coordinate space as the child's parent.
     */
    final boolean hitTest(View child, float x, float y) {
        boolean hit = false;
        if (child.isShown()) {
            child.getHitRect(this.hitRect);
            if (this.hitRect.contains((int) x, (int) y)) {
                hit = true;
            }
        }
        return hit;
    }

    @Override
    public final void onDrop(DragSource source, Object data, View dragView, float x, float y) {
        // The adapter's current row for the entry is looked up, since the row passed in may be an
        // earlier object for the same entry.
        BookmarkListItem drag_item = this.list.findItem(((BookmarkListItem) data).item);
        if (this.highlighted != null) {
            BookmarkFolder target = (BookmarkFolder) BookmarkListItem.fromView(this.highlighted).item;
            clearHighlight();
            OnAnimationsDone moveCallback = new DropMoveCallback(this, drag_item, target);
            // Dropping onto a folder collapses the dragged row first. DropMoveCallback adds the
            // entry to the folder only after the collapse ends.
            ItemAnimation.createForItem(drag_item, this.listView).animateAll(moveCallback);
            this.context.setMode(ViewMode.NORMAL);
            this.dropped = true;
            BookmarksController.logAction(this.list, drag_item, "drop_moved");
            return;
        }
        // With no folder target, the row animates from the drop point back to its slot. This
        // returns false when the row has no visible frame.
        boolean has_animation = new ReturnAnimation(Arrays.asList(new BookmarkListItem[]{drag_item}), this.listView, (int) x, (int) y, (byte) 0).animateAll();
        if (!has_animation) {
            int pos = this.list.indexOfItem(drag_item);
            if (pos >= 0) {
                // When the row is scrolled off screen, the drag view is parked at the top or
                // bottom edge and centred horizontally. For example, an area 480 wide and a view
                // 400 wide give x = 40.
                if (pos < this.listView.getFirstVisiblePosition()) {
                    this.dragArea.moveDragTo(Math.max(0, this.dragArea.getWidth() - this.dragArea.dragState.view.getWidth()) / 2, 0);
                } else if (pos > this.listView.getLastVisiblePosition()) {
                    this.dragArea.moveDragTo(Math.max(0, this.dragArea.getWidth() - this.dragArea.dragState.view.getWidth()) / 2, this.dragArea.getHeight());
                }
            }
        }
        this.dropHandled = has_animation;
        if (!this.notStarted) {
            BookmarksController.logAction(this.list, drag_item, "drop_unmoved");
        }
    }

    @Override
    public final void onDragFinished(DragSource source, Object data, View dragView) {
        BookmarkListItem item = (BookmarkListItem) data;
        clearHighlight();
        this.autoScroller.reset();
        this.dragged = null;
        // The row is unhidden here only when neither a return animation nor a folder drop has
        // taken charge of it.
        if (!(this.dropHandled || this.dropped)) {
            FrameLayout child = this.listView.findChildFrame(item);
            if (child != null) {
                child.setVisibility(View.VISIBLE);
            }
        }
        this.context.scrollToHeader();
        this.scroller.cancel();
    }
}
