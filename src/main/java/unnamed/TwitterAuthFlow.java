package unnamed;

import android.app.Activity;

/**
 * A Twitter sign-in in progress. Signing in needs the Twitter app or web sign-in, which the app
 * does not carry, so a flow ends at once with a sign-in failure.
 */
public final class TwitterAuthFlow {
    final AuthFlowCallback callback;
    boolean finished;

    private TwitterAuthFlow(AuthFlowCallback callback) {
        this.callback = callback;
    }

    public static TwitterAuthFlow start(Activity activity, AuthFlowCallback callback) {
        TwitterAuthFlow flow = new TwitterAuthFlow(callback);
        flow.finish(null, new TwitterLoginException("Twitter sign-in is not available", "sso", null, 0));
        return flow;
    }

    void finish(StoredSession session, TwitterLoginException error) {
        if (!finished) {
            finished = true;
            callback.onFinished(session, error);
        }
    }
}
