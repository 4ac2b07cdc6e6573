package unnamed;

import android.support.v7.widget.SearchView;

final class SearchQueryListener implements SearchView.OnQueryTextListener {
    final SearchFragment fragment;

    SearchQueryListener(SearchFragment searchFragment) {
        fragment = searchFragment;
    }

    /**
     * b delegates to a, so both callbacks filter the list identically.
     */
    public final boolean b(String query) {
        return a(query);
    }

    public final boolean a(String query) {
        fragment.adapter.getFilter().filter(query);
        return true;
    }
}
