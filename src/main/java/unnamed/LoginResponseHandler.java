/*
 * Handles a login validation reply. On OK it saves the user's fid and token in NewsFeedStore and
 * tells the listener true. On a server or logic error it reports false. For any other status the
 * listener is not called.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.auth.data.NewsFeedAccount;
import com.opera.android.dashboard.newsfeed.auth.data.NewsFeedAuthResponse;
import rx.functions.Action1;

public final class LoginResponseHandler implements Action1 {
    final NewsFeedAuthManager manager;
    final Listener callback;

    public LoginResponseHandler(NewsFeedAuthManager newsFeedAuthManager, Listener booleanListener) {
        this.manager = newsFeedAuthManager;
        this.callback = booleanListener;
    }

    @Override
    public final void call(Object obj) {
        NewsFeedAuthResponse response = (NewsFeedAuthResponse) obj;
        Listener booleanListener = this.callback;
        switch (response.getStatusCode()) {
            case OK:
                // On OK, the response data and its user must both be non-null, or this line
                // throws.
                NewsFeedAccount user = response.getResponseData().getUser();
                NewsFeedStore.setNfaId(user.getFid());
                NewsFeedStore.setNfaHash(user.getToken());
                booleanListener.onEvent(Boolean.valueOf(true));
                return;
            case SERVER_INTERNAL_ERROR:
            case LOGIC_ERROR:
                String message = "Error code " + response.getStatusCode() + ": " + response.getMessage();
                new Throwable(message);
                NewsFeedAuthManager.reportNotLoggedIn(booleanListener);
                return;
            default:
                return;
        }
    }
}
