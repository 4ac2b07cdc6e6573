/*
 * Session callback for the link dialog opened from LoginFragment. After the base handling, it
 * clears the fragment's loading state and refreshes which containers are visible.
 */
package unnamed;

final class LoginCallback extends SessionCallback
{
    final LoginFragment fragment;

    LoginCallback(LoginFragment fragment, AuthProvider session)
    {
        super(session);
        this.fragment = fragment;
    }

    @Override
    public final void onResult(boolean result)
    {
        super.onResult(result);
        fragment.setLoading(false);
        fragment.updateVisibility();
    }
}
