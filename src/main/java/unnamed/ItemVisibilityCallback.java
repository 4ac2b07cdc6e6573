/*
 * Supplies items and views by position, and receives visibility changes from VisibilityTracker.
 */
package unnamed;

import android.view.View;

public interface ItemVisibilityCallback<T> {
    void onItemHidden(T item);

    void onItemVisible(T item, int position);

    T getItemAt(int position);

    View getViewAt(int position);
}
