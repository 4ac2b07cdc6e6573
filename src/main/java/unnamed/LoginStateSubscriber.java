package unnamed;

import com.squareup.otto.Subscribe;

final class LoginStateSubscriber {
    final InterestSourcePageFragment fragment;

    LoginStateSubscriber(InterestSourcePageFragment interestSourceFragment2) {
        this.fragment = interestSourceFragment2;
    }

    @Subscribe
    public final void onSignInChanged(BooleanHolder event) {
        // Sign-out events are ignored, and so is the case with no spacer, when source rows are
        // already shown.
        if (event.enabled) {
            InterestSourcePageFragment interestSourceFragment2 = this.fragment;
            if (interestSourceFragment2.spacerItem != null && !NewsFeedUtils.getNetworkType().equals(NetworkType.UNKNOWN)) {
                interestSourceFragment2.spacerItem.value.expanded = true;
                interestSourceFragment2.dataSource.items.notifyItemChanged(interestSourceFragment2.spacerItem);
                // Takes the same steps as a tap on the no-network view in SourceClickListener:
                // expand the spacer, redraw it and reload the source list.
                interestSourceFragment2.feedItem = interestSourceFragment2.dataSource.loadSources(interestSourceFragment2.sourceKey, true);
            }
        }
    }
}
