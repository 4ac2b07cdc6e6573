/*
 * When the search field closes, the layout in the fragment's view is made visible again.
 */
package unnamed;

import com.opera.android.custom_views.PrivateLinearLayout;
import android.support.v7.widget.SearchView;
import android.view.View;

final class SearchCloseListener implements SearchView.OnCloseListener {
    final SearchFragment fragment;

    SearchCloseListener(SearchFragment searchFragment) {
        fragment = searchFragment;
    }

    /**
     * Undoes SearchOpenListener.
     */
    public final boolean onClose() {
        ((PrivateLinearLayout) fragment.view.findViewById(2131493067)).setVisibility(View.VISIBLE);
        // Returning false keeps SearchView's own close handling, which clears the query and
        // collapses the field.
        return false;
    }
}
