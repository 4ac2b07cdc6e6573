/*
 * Listener that loads the provider's current avatar into a Picasso Target when a result arrives.
 * The success flag is ignored, so the avatar loads either way.
 */
package unnamed;

import com.squareup.picasso.Target;

public final class SignInListener extends AuthListener {

    final Target callback;
    final AuthProvider provider;
    final AccountManager manager;

    @Override
    public final void onResult(boolean success) {
        AccountManager.loadAvatar(this.provider).into(this.callback);
    }

    public SignInListener(AccountManager manager, AuthProvider provider, Target callback) {
        this.manager = manager;
        this.provider = provider;
        this.callback = callback;
    }
}
