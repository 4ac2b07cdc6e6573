/*
 * Lets the keyboard's enter action submit the login form. It does so only under the rule that also
 * enables the submit button: a non-empty e-mail and a password of at least four characters.
 * Returning false leaves the event to the default handling.
 */
package unnamed;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

final class LoginEditorActionListener implements TextView.OnEditorActionListener
{
    final LoginFragment fragment;

    LoginEditorActionListener(LoginFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        boolean submitClicked = AppInfo.isEnterAction(actionId, event)
                && !TextUtils.isEmpty(fragment.getEmail())
                && (fragment.getPassword().length() > 3);
        if (submitClicked) {
            fragment.submitLogin();
        }
        return submitClicked;
    }
}
