package unnamed;

final class AuthResultRunnable implements Runnable {
    final SignInTaskCallback callback;
    final boolean success;

    AuthResultRunnable(SignInTaskCallback callback, boolean success) {
        this.callback = callback;
        this.success = success;
    }

    /**
     * A failure for AccountType.OPERA shows its dialog only after logout reports back; any other
     * result shows its result dialog. The boolean event is posted in both cases.
     */
    @Override
    public final void run() {
        SignInHandler handler = callback.handler;
        if (!success && handler.provider == AccountType.OPERA) {
            // A failed Opera session is logged out before showing the failure
            AppServices.getAccountManager().logOutProvider(
                    handler.session, new SignInFailureCallback(handler));
        } else {
            handler.showResultDialog(success, false);
        }
        EventBus.post(new BooleanHolder(success));
    }
}
