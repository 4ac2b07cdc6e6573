package unnamed;

import com.opera.android.custom_views.PrivateLinearLayout;

final class SearchCloseListener2 implements ahx {
    final SearchFragment fragment;

    SearchCloseListener2(SearchFragment searchFragment) {
        fragment = searchFragment;
    }

    /**
     * Undoes SearchOpenListener; 0 is View.VISIBLE.
     */
    public final boolean a() {
        ((PrivateLinearLayout) fragment.view.findViewById(2131493067)).setVisibility(0);
        return false;
    }
}
