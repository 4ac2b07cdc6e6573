/*
 * Re-evaluates the fragment's remove-completed menu item after each kind of adapter notification.
 * Any insert, removal, move or change may alter whether completed entries exist.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

final class RefreshObserver extends RecyclerView.AdapterDataObserver {
    final DownloadsFragment fragment;

    RefreshObserver(DownloadsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged() {
        fragment.updateMenuVisibility();
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        fragment.updateMenuVisibility();
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        fragment.updateMenuVisibility();
    }

    public final void onInvalidated() {
        fragment.updateMenuVisibility();
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        fragment.updateMenuVisibility();
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        fragment.updateMenuVisibility();
    }
}
