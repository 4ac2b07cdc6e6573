/*
 * Handles the reply to the social sign-up request. Only errorCode -1 with a non-empty token takes
 * the success path: it logs the event and hands the result to AuthResultHandler with a
 * SignUpCallback, which clears loading when it finishes. Every other reply, and a cancellation,
 * clears loading, logs an error with the source and shows a message. All work is skipped once the
 * fragment is no longer added.
 */
package unnamed;

import com.opera.android.R;
import android.text.TextUtils;

final class SignUpResponseListener implements AuthResultListener
{
    final SignUpFragment fragment;

    SignUpResponseListener(SignUpFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onAuthResult(AuthResult result)
    {
        if (fragment.isAdded()) {
            switch (result.errorCode) {
                case -1:
                    if (!TextUtils.isEmpty(result.token)) {
                        AppInfo.logEvent("sign_up", "success", fragment.source, null);
                        AuthResultHandler handler = new AuthResultHandler(AppServices.getAccountManager());
                        handler.submit(result, new SignUpCallback(fragment));
                    } else {
                        fragment.setLoading(false);
                        AppInfo.logError(fragment.source, "request error: empty token");
                        fragment.showError(fragment.getString(R.string.connection_error));
                    }
                    break;
                default:
                    fragment.setLoading(false);
                    AppInfo.logError(fragment.source,
                            "request error: " + String.valueOf(result.errorCode));
                    // The server's own message is preferred; an empty or null one falls back to
                    // the generic connection error.
                    if (!TextUtils.isEmpty(result.errorMessage)) {
                        fragment.showError(result.errorMessage);
                    } else {
                        fragment.showError(fragment.getString(R.string.connection_error));
                    }
                    break;
            }
        }
    }

    @Override
    public final void onAuthCancelled()
    {
        if (fragment.isAdded()) {
            fragment.setLoading(false);
            fragment.showError(fragment.getString(R.string.connection_error));
            AppInfo.logError(fragment.source, "request error");
        }
    }
}
