package unnamed;

import com.squareup.otto.Subscribe;

final class EventSubscriber2 {
    final InterestSourceFragment fragment;

    EventSubscriber2(InterestSourceFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only sign-in events are handled. Sign-out is ignored.
     */
    @Subscribe
    public final void onAccountChanged(final AuthProviderHolder event) {
        if (event.provider.isSignedIn()) {
            InterestSourceFragment.handleSignIn(fragment);
        }
    }
}
