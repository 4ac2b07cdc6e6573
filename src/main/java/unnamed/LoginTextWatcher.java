/*
 * Re-checks the login form on every edit of either field. It hides any shown error, then enables
 * submit only for a non-empty e-mail with a password longer than three characters, so "abcd"
 * qualifies but "abc" does not.
 */
package unnamed;

import android.text.TextUtils;

final class LoginTextWatcher extends SimpleTextWatcher
{
    final LoginFragment fragment;

    LoginTextWatcher(LoginFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count)
    {
        fragment.hideError();
        boolean notEmpty =
                !TextUtils.isEmpty(fragment.getEmail())
                        && (fragment.getPassword().length() > 3);
        fragment.submitButton.setEnabled(notEmpty);
    }
}
