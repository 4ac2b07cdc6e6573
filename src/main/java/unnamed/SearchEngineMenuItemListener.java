/*
 * Passes the clicked item's id to the fragment's listener once and then clears it, so further
 * clicks do nothing; the click always counts as handled.
 */
package unnamed;

import android.view.MenuItem;

final class SearchEngineMenuItemListener implements MenuItem.OnMenuItemClickListener {
    final SearchEngineMenuFragment fragment;

    SearchEngineMenuItemListener(SearchEngineMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (fragment.listener != null) {
            fragment.listener.onEngineSelected(item.getItemId());
            fragment.listener = null;
        }
        return true;
    }
}
