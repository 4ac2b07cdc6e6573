/*
 * Reports the Twitter auth flow's outcome to an AuthListener. On success it records sign-in state
 * on the provider before telling the listener. On error it sends the exception message as the
 * failure message, adding auth details for TwitterLoginException.
 */
package unnamed;

import java.util.Locale;

final class TwitterLoginCallback extends TwitterCallback<Void> {
    final TwitterAccountProvider session;
    final AuthListener callback;

    TwitterLoginCallback(TwitterAccountProvider session, AuthListener callback) {
        this.session = session;
        this.callback = callback;
    }

    /**
     * The signed-in time is set before the callback hears of success; the profile URI and the
     * account name (the user's Twitter name) are null when no session exists.
     */
    @Override
    public final void onSuccess() {
        session.setSignedInTime(true);
        TwitterController controller = TwitterController.instance;
        session.setProfileUri(!controller.hasSession()
                ? null
                : controller.client.getUser().photoUri);
        session.setAccountName(!controller.hasSession() ? null : controller.client.getUser().name);
        callback.onResult(true);
        // Checks start only after the listener has heard of success.
        session.startChecks();
    }

    @Override
    public final void onError(ContextualRuntimeException exception) {
        String error = exception.getMessage();
        if (exception instanceof TwitterLoginException) {
            TwitterLoginException auth = (TwitterLoginException) exception;
            // Locale.US keeps the %d count in ASCII digits on any device locale. With a message
            // "Cancelled", a null authType, a failure type X and a count of 2, the text becomes
            // "Cancelled (auth type = sso; failure type = X; action count = 2)".
            String failure = String.format(Locale.US,
                    " (auth type = %s; failure type = %s; action count = %d)",
                    auth.authType != null ? auth.authType : "sso",
                    String.valueOf(auth.failureType),
                    auth.actionCount);
            error += failure;
        }
        callback.onResultWithMessage(false, error);
    }
}
