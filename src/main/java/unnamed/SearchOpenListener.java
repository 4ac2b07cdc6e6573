/*
 * Runs when the search button of the search view is clicked; it hides a PrivateLinearLayout that
 * it finds in the search fragment's view by resource id.
 */
package unnamed;

import android.view.View;

import com.opera.android.custom_views.PrivateLinearLayout;

final class SearchOpenListener implements View.OnClickListener {
    final SearchFragment fragment;

    SearchOpenListener(SearchFragment searchFragment) {
        fragment = searchFragment;
    }

    /**
     * Hides the layout; SearchCloseListener shows the layout again.
     */
    public final void onClick(View v) {
        ((PrivateLinearLayout) fragment.view.findViewById(2131493067)).setVisibility(View.GONE);
    }
}
