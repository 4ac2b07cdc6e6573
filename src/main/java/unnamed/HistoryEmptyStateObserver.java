/*
 * Watches the history adapter and keeps the fragment's toolbar menu in step with whether the list
 * has entries, flipping the fragment's emptyShown flag at each change between empty and non-empty.
 */
package unnamed;

import android.database.DataSetObserver;

final class HistoryEmptyStateObserver extends DataSetObserver {
    final HistoryFragment fragment;

    HistoryEmptyStateObserver(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged() {
        // The toolbar menu is only shown while the history has entries.
        if ((this.fragment.adapter.isEmpty() == this.fragment.emptyShown ? 1 : null) != null) {
            // The branch runs only when isEmpty() equals the flag. With the flag false and the
            // list gaining entries, the menu is inflated and the flag becomes true. With the flag
            // true and the list emptying, the menu is cleared and the flag becomes false.
            if (this.fragment.emptyShown) {
                this.fragment.toolbar.getMenu().clear();
            } else {
                this.fragment.updateEmptyView();
            }
            this.fragment.emptyShown = !this.fragment.emptyShown;
        }
    }
}
