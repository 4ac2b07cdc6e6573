package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * A Twitter sign-in in progress. The Twitter app signs the user in (single sign-on) and answers
 * with the session's token and secret; without the Twitter app (the app carries no web sign-in)
 * a flow ends at once with a sign-in failure.
 */
public final class TwitterAuthFlow implements ActivityResultCallback {
    final AuthFlowCallback callback;
    final Activity activity;
    boolean finished;

    private TwitterAuthFlow(Activity activity, AuthFlowCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public static TwitterAuthFlow start(Activity activity, AuthFlowCallback callback) {
        TwitterAuthFlow flow = new TwitterAuthFlow(activity, callback);
        if (activity instanceof BaseBrowserActivity && PackageUtils.isInstalled("com.twitter.android")) {
            Intent intent = new Intent().setClassName("com.twitter.android", "com.twitter.android.SignInActivity")
                    .putExtra("consumer_key", callback.controller.consumerKey).putExtra("consumer_secret", callback.controller.consumerSecret);
            ((BaseBrowserActivity) activity).startActivityWithCallback(intent, flow);
        } else {
            flow.finish(null, new TwitterLoginException("Twitter sign-in is not available", "sso", null, 0));
        }
        return flow;
    }

    /** The Twitter app's answer: the signed-in user's id, name, token and secret, or nothing when cancelled. */
    @Override
    public void onActivityResult(int requestCode, Intent data) {
        if (data != null && data.getStringExtra("oauth_token") != null) {
            finish(new StoredSession(Long.parseLong(data.getStringExtra("user_id")), data.getStringExtra("screen_name"),
                    data.getStringExtra("oauth_token"), data.getStringExtra("oauth_token_secret")), null);
        } else {
            finish(null, new TwitterLoginException("Twitter sign-in was cancelled", "sso", null, 0));
        }
    }

    void finish(StoredSession session, TwitterLoginException error) {
        if (!finished) {
            finished = true;
            callback.onFinished(session, error);
        }
    }
}
