/*
 * Filters the site list through the adapter's SiteSearchFilter as the user types or submits a
 * query. Returning true tells the search view that the event has been handled.
 */
package unnamed;

import android.support.v7.widget.SearchView;

final class SearchQueryListener implements SearchView.OnQueryTextListener {
    final SearchFragment fragment;

    SearchQueryListener(SearchFragment searchFragment) {
        fragment = searchFragment;
    }

    /**
     * Change delegates to submit, so both callbacks filter the list identically.
     */
    public final boolean onQueryTextChange(String query) {
        return onQueryTextSubmit(query);
    }

    public final boolean onQueryTextSubmit(String query) {
        fragment.adapter.getFilter().filter(query);
        return true;
    }
}
