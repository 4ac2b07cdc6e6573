package unnamed;

import android.content.Context;
import android.net.Uri;

import com.opera.android.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's Twitter connection: the sessions, the sign-in in progress and the API calls made for
 * the signed-in user, signed with the app's client key. It exists once the application sets the
 * Twitter client up; until then every Twitter entry point reports that Twitter is not available.
 */
public final class TwitterController {
    static TwitterController instance;
    final Client client = new Client();
    final String consumerKey;
    final String consumerSecret;

    TwitterController(String consumerKey, String consumerSecret) {
        this.consumerKey = consumerKey;
        this.consumerSecret = consumerSecret;
    }

    /** Sets the Twitter client up with the app's client key and secret (settings in the resources). */
    public static void setUp(Context context) {
        instance = new TwitterController(context.getString(R.string.twitter_consumer_key), context.getString(R.string.twitter_consumer_secret));
    }

    /** The Twitter client's state: its sessions and the sign-in in progress. */
    static final class Client {
        final Kit kit = new Kit();
        TwitterAuthFlow pendingAuth;

        User getUser() {
            StoredSession session = kit.sessionRegistry.activeSession.get();
            return session == null ? null : new User(session);
        }
    }

    static final class Kit {
        final SessionRegistry sessionRegistry = new SessionRegistry();
    }

    /** The signed-in user as the account list shows it. */
    static final class User {
        final Uri photoUri;
        final String name;

        User(StoredSession session) {
            name = session.userName;
            photoUri = Uri.parse("https://twitter.com/" + session.userName + "/profile_image");
        }
    }

    public static boolean isInitialized() {
        return instance != null;
    }

    boolean isLoginAvailable() {
        return client.pendingAuth == null || client.pendingAuth.finished;
    }

    boolean hasSession() {
        return client.kit.sessionRegistry.activeSession.get() != null;
    }

    long getUserId() {
        return hasSession() ? client.kit.sessionRegistry.activeSession.get().id : 0L;
    }

    String getAuthToken() {
        return hasSession() ? client.kit.sessionRegistry.activeSession.get().authToken : null;
    }

    String getAuthSecret() {
        return hasSession() ? client.kit.sessionRegistry.activeSession.get().authSecret : null;
    }

    Retrofit getApiClient() {
        return new Retrofit.Builder().baseUrl(System.getProperty("app.server", "https://api.twitter.com/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(AppInfo.getHttpClient().newBuilder().addInterceptor(new OAuthSigner(this)).build()).build();
    }

    /** The signed-in user's profile; without a session the callback fails at once. */
    void loadUserProfile(TwitterCallback<UserProfile> callback) {
        if (!hasSession()) {
            callback.onFailure();
            return;
        }
        getApiClient().create(FriendsApi.class).verifyCredentials().enqueue(new ProfileCallback(callback));
    }

    static final class ProfileCallback implements retrofit2.Callback<UserProfile> {
        final TwitterCallback<UserProfile> callback;

        ProfileCallback(TwitterCallback<UserProfile> callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(retrofit2.Call<UserProfile> call, retrofit2.Response<UserProfile> response) {
            if (response.isSuccessful() && response.body() != null) {
                callback.onSuccess(response.body());
            } else {
                callback.onFailure();
            }
        }

        @Override
        public void onFailure(retrofit2.Call<UserProfile> call, Throwable t) {
            callback.onFailure();
        }
    }
}
