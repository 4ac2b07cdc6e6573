/*
 * Reports which items are on screen. Subclasses list candidate positions through collectItems and
 * addVisibleItem; checkVisibility measures each candidate's view, calls onItemVisible for every
 * visible one on every check, and then calls onItemHidden for items that were visible last time
 * but are not now. Items are kept in a HashSet, so T's equals and hashCode decide whether two
 * items count as the same one.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class VisibilityTracker<T> {
    private final ItemVisibilityCallback<T> callback;
    private final Rect rect;
    private Set<T> visibleItems;

    public VisibilityTracker(ItemVisibilityCallback<T> visibilityCallback) {
        rect = new Rect();
        visibleItems = new HashSet();
        callback = visibilityCallback;
    }

    public final void checkVisibility() {
        final List<VisibleItem<T>> items = collectItems();
        Set<T> newVisibleItems = new HashSet();
        final boolean isHorizontal = isHorizontal();
        for (VisibleItem<T> item : items) {
            final View view = item.view;
            // An item counts as visible when more than a third of it is on screen.
            boolean isVisible = false;
            if (view.getLocalVisibleRect(rect)) {
                if (isHorizontal) {
                    isVisible = view.getWidth() != 0 && (float) rect.width() / view.getWidth() > 0.33f;
                } else {
                    // Example: a 300 px tall view with 100 px showing gives 0.333 > 0.33 and
                    // counts; with 90 px showing it gives 0.3 and does not. A zero-sized view
                    // never counts.
                    isVisible = view.getHeight() != 0 && (float) rect.height() / view.getHeight() > 0.33f;
                }
            }
            if (isVisible) {
                callback.onItemVisible(item.item, item.position);
                newVisibleItems.add(item.item);
            }
        }
        visibleItems.removeAll(newVisibleItems);
        for (T item : visibleItems) {
            callback.onItemHidden(item);
        }
        visibleItems = newVisibleItems;
    }

    protected abstract List<VisibleItem<T>> collectItems();

    protected final void addVisibleItem(int pos, List<VisibleItem<T>> visibleItems) {
        final T item = callback.getItemAt(pos);
        final View view = callback.getViewAt(pos);
        if (item != null && view != null) {
            visibleItems.add(new VisibleItem<T>(item, view, pos));
        }
    }

    protected abstract boolean isHorizontal();

}
