/*
 * Maps the pointer position to a gap between visible list rows and decides whether the dragged
 * item may be placed there. When the chosen gap changes to one that is allowed and is not next to
 * the item's current slot, it corrects the index for special rows and starts
 * DragHandler.animateMove. lastPosition is -1 when no gap is chosen, and reset returns it to that
 * state.
 */
package unnamed;

import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class DropTargetFinder implements PositionListener {
    final DragHandler owner;
    private int lastPosition;

    private DropTargetFinder(DragHandler dragHandler) {
        this.owner = dragHandler;
        this.lastPosition = -1;
    }

    DropTargetFinder(DragHandler dragHandler, byte b) {
        this(dragHandler);
    }

    @Override
    public final void onPosition(int x, int y) {
        DragHandler handler = this.owner;
        ListView list = this.owner.listView;
        int newPosition = -1;
        if (handler.hitTest(list, (float) x, (float) y)) {
            int childCount = list.getChildCount();
            // Gap i lies between child i-1 and child i. The extra pass at i == childCount covers
            // the gap after the last visible row, where there is no next view.
            for (int i = 0; i < childCount + 1; i++) {
                View prev_view;
                View next_view;
                if (i > 0) {
                    prev_view = list.getChildAt(i - 1);
                } else {
                    prev_view = null;
                }
                if (i < childCount) {
                    next_view = list.getChildAt(i);
                } else {
                    next_view = null;
                }
                // The pointer must be within a third of a row of the gap between two rows.
                boolean nearGap = false;
                if (next_view != null && next_view.isShown()) {
                    next_view.getHitRect(handler.hitRect);
                    int margin = handler.hitRect.height() / 3;
                    // The margin is a third of the row height. For a row 90 high whose top is at
                    // 300, y must lie strictly between 270 and 330.
                    nearGap = !handler.hitRect.isEmpty() && (handler.hitRect.top - margin) < y && y < (handler.hitRect.top + margin);
                }
                if (!nearGap && prev_view != null && prev_view.isShown()) {
                    prev_view.getHitRect(handler.hitRect);
                    int margin = handler.hitRect.height() / 3;
                    nearGap = !handler.hitRect.isEmpty() && (handler.hitRect.bottom - margin) < y && y < (handler.hitRect.bottom + margin);
                }
                if (nearGap) {
                    BookmarkListItem prevItem = DragHandler.getDragItem(prev_view);
                    BookmarkListItem nextItem = DragHandler.getDragItem(next_view);
                    BookmarkListItem dragged = handler.dragged;
                    boolean allowed = false;
                    // A gap needs at least one neighbouring row. The row after it must be absent
                    // or not special; the only exception is a folder placed just before the
                    // header.
                    if ((nextItem != null || prevItem != null)
                            && (nextItem == null || !nextItem.type.special || (dragged.isFolder() && nextItem.type == FolderType.HEADER))) {
                        BookmarkFolder parent = dragged.item.getParent();
                        if (!parent.hasSpecialEntries()) {
                            allowed = true;
                        } else {
                            BookmarkNodeFolder folder = (BookmarkNodeFolder) parent;
                            BookmarkEntry prevEntry;
                            // The bookmarks bar and speed dial rows do not count as a previous
                            // entry, so a gap right after them behaves like the start of the list.
                            if (prevItem != null && prevItem.type != FolderType.BOOKMARKS_BAR_FOLDER && prevItem.type != FolderType.SPEED_DIAL_FOLDER) {
                                prevEntry = prevItem.item;
                            } else {
                                prevEntry = null;
                            }
                            BookmarkEntry nextEntry;
                            if (nextItem != null) {
                                nextEntry = nextItem.item;
                            } else {
                                nextEntry = null;
                            }
                            BookmarkEntry draggedEntry = dragged.item;
                            List<BookmarkEntry> children = folder.getChildren();
                            // Folders are kept before the node's own children count, pages after it.
                            boolean prevInFolders = false;
                            if (prevEntry != null) {
                                int index = children.indexOf(prevEntry);
                                prevInFolders = index >= 0 && index < folder.node.child_count();
                            }
                            boolean nextInPages = false;
                            if (nextEntry != null) {
                                int index = children.indexOf(nextEntry);
                                nextInPages = index >= 0 && index >= folder.node.child_count();
                            }
                            // A folder may go only where the next entry is not a page and the
                            // previous entry is absent or a folder. A page may go only where the
                            // next entry is absent or a page and the previous entry is not a
                            // folder.
                            if (draggedEntry.isFolder()) {
                                if (!nextInPages && (prevEntry == null || prevInFolders)) {
                                    allowed = true;
                                }
                            } else if ((nextEntry == null || nextInPages) && !prevInFolders) {
                                allowed = true;
                            }
                        }
                    }
                    // The gap is identified by the adapter position of the row below it, or by the
                    // last row's position plus one at the end of the list.
                    if (allowed) {
                        if (next_view != null) {
                            newPosition = list.getPositionForView(next_view);
                        } else {
                            newPosition = list.getPositionForView(prev_view) + 1;
                        }
                    }
                    // Scanning stops at the first gap that is near the pointer, even when it is
                    // not allowed, so a refused gap yields -1.
                    break;
                }
            }
        }
        if (newPosition != this.lastPosition) {
            this.lastPosition = newPosition;
            notifyPositionChanged();
        }
    }

    private void notifyPositionChanged() {
        if (this.lastPosition < 0) {
            return;
        }
        List<Integer> special_positions;
        BookmarksController controller = this.owner.context;
        if (controller.adapter.isEmpty()) {
            special_positions = Collections.emptyList();
        } else {
            special_positions = new ArrayList<>(2);
            for (int i = 0; i < controller.adapter.getCount(); i++) {
                if (controller.adapter.getItemAt(i).type.special) {
                    special_positions.add(Integer.valueOf(i));
                }
            }
        }
        // A move is skipped only when the gap is 0 and position 0 holds a special row.
        if (this.lastPosition != 0 || !special_positions.contains(this.lastPosition)) {
            boolean isOriginalPosition;
            int original_pos = this.owner.list.indexOfItem(this.owner.dragged);
            // Gaps directly above or below the dragged row leave it where it is. For example, a
            // row at 3 ignores gaps 3 and 4.
            if (original_pos + 1 == this.lastPosition || original_pos == this.lastPosition) {
                isOriginalPosition = true;
            } else {
                isOriginalPosition = false;
            }
            if (!isOriginalPosition) {
                int target_index = adjustPosition(this.lastPosition, original_pos, special_positions);
                DragHandler.animateMove(this.owner, original_pos, this.lastPosition, target_index, this.owner.dragged);
                // The reset clears lastPosition, so the notify call it makes returns at once and
                // the same gap can trigger a fresh move later.
                reset();
            }
        }
    }

    /**
     * Turns a gap position into a model index. One is subtracted for each special row before the
     * gap, since positions come in ascending order, and one more when moving down, because the
     * dragged row leaves the space above the gap. For example, specials [0] with gap 5 from row 2
     * give 5 - 1 - 1 = 3, and gap 2 from row 5 gives 1. Gap 0 stays 0.
     */
    private static int adjustPosition(int pos, int facing_down, List<Integer> list) {
        if (pos != 0) {
            int specials_before = 0;
            for (Integer anchor : list) {
                if (pos <= anchor) {
                    break;
                }
                specials_before--;
            }
            if (facing_down < pos) {
                pos += specials_before - 1;
            } else {
                pos += specials_before;
            }
        }
        return pos;
    }

    public final void reset() {
        this.lastPosition = -1;
        notifyPositionChanged();
    }
}
