/*
 * Otto subscriber that calls the fragment's handleSignIn on each account change event whose
 * provider reports being signed in.
 */
package unnamed;

import com.squareup.otto.Subscribe;

final class SignInSubscriber {
    final InterestSourceFragment fragment;

    SignInSubscriber(InterestSourceFragment fragment) {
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
