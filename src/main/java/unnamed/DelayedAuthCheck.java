package unnamed;

/** Ends a sign-in still pending after the Twitter app was left without an answer. */
final class DelayedAuthCheck implements Runnable {
    final TwitterController controller;

    DelayedAuthCheck(TwitterController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        TwitterAuthFlow flow = controller.client.pendingAuth;
        if (flow != null) {
            flow.finish(null, new TwitterLoginException("Twitter sign-in was not completed", "sso", null, 0));
        }
    }
}
