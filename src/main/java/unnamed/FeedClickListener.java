/*
 * Handles clicks on the feed's status views. The retry and reload ids refresh the feed and show
 * the loading state, the login id opens the sign-in fragment, and any other id is ignored.
 */
package unnamed;

import android.view.View;

final class FeedClickListener implements View.OnClickListener {
    final FeedListFragment fragment;

    FeedClickListener(FeedListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case 2131493559:
            case 2131493560:
                this.fragment.onRefresh();
                this.fragment.showState(FeedState.LOADING);
                return;
            case 2131493558:
                SignInFragment.show("collection_login-fragment");
                return;
            default:
                return;
        }
    }
}
