package unnamed;

/** Ends a Twitter sign-in: a new session becomes the active one, then the listener hears. */
final class AuthFlowCallback {
    final TwitterController controller;
    final TwitterCallback<Void> listener;

    AuthFlowCallback(TwitterController controller, TwitterCallback<Void> listener) {
        this.controller = controller;
        this.listener = listener;
    }

    void onFinished(StoredSession session, TwitterLoginException error) {
        controller.client.pendingAuth = null;
        if (session != null) {
            controller.client.kit.sessionRegistry.setActiveSession(session);
            listener.onSuccess();
        } else {
            listener.onError(error);
        }
    }
}
