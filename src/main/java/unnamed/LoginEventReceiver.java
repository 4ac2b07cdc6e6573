/*
 * Otto subscriber owned by a social source fragment; a login event pops every fragment off that
 * fragment's stack.
 */
package unnamed;

import com.squareup.otto.Subscribe;

final class LoginEventReceiver {
    final SocialSourceFragment fragment;

    private LoginEventReceiver(SocialSourceFragment social) {
        this.fragment = social;
    }

    /**
     * The byte argument is ignored; it only reaches the private constructor.
     */
    LoginEventReceiver(SocialSourceFragment social, byte b) {
        this(social);
    }

    @Subscribe
    public final void onLoginEvent(ArticleViewParams event) {
        fragment.popAllFragments();
    }
}
