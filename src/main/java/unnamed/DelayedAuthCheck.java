package unnamed;

/** Ends a sign-in still pending while the browser stays in front: the Twitter app did not open. */
final class DelayedAuthCheck implements Runnable {
    final TwitterController controller;

    DelayedAuthCheck(TwitterController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        TwitterAuthFlow flow = controller.client.pendingAuth;
        if (flow != null && flow.activity.hasWindowFocus()) {
            flow.finish(null, new TwitterLoginException("Twitter sign-in was not completed", "sso", null, 0));
        }
    }
}
