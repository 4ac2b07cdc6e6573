/*
 * Defers a Twitter sign-in result until the progress fragment has started. AuthResultRunnable then
 * handles the dialog and event.
 */
package unnamed;

final class SignInTaskCallback extends AuthListener {
    final SignInHandler handler;
    final ProgressSignInFragment task;

    SignInTaskCallback(SignInHandler handler, ProgressSignInFragment task) {
        this.handler = handler;
        this.task = task;
    }

    @Override
    public final void onResult(boolean success) {
        task.runWhenStarted(new AuthResultRunnable(this, success));
    }
}
