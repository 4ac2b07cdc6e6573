/*
 * Submits the sign-up form. It turns on loading, then reads the session token, name and e-mail. It
 * enqueues a social sign-up request on an AuthClient built with a SignUpResponseListener for the
 * same fragment.
 */
package unnamed;

import android.view.View;

final class SignUpClickListener implements View.OnClickListener
{
    final SignUpFragment signUp;

    SignUpClickListener(SignUpFragment signUp)
    {
        this.signUp = signUp;
    }

    @Override
    public final void onClick(View view)
    {
        signUp.setLoading(true);
        AuthClient authClient = new AuthClient(new SignUpResponseListener(signUp));
        String sessionToken = signUp.sessionToken;
        String fullName = signUp.nameField.getText().toString();
        String email = signUp.emailField.getText().toString();
        authClient.service.socialSignup(sessionToken, fullName, email).enqueue(authClient.loginCallback);
    }
}
