/*
 * One candidate from collectItems: the item, its view and its adapter position.
 */
package unnamed;

import android.view.View;

final class VisibleItem<T> {
    final T item;
    final View view;
    final int position;

    VisibleItem(T item, View view, int position) {
        this.item = item;
        this.view = view;
        this.position = position;
    }
}
