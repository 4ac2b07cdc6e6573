/*
 * Retry action that starts a new Twitter sign-in and reports to the same SignInHandler.
 */
package unnamed;

final class SessionRefreshTask implements Runnable {
    final SignInHandler handler;

    SessionRefreshTask(SignInHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        AppServices.getAccountManager().signInWithTwitter(handler);
    }
}
