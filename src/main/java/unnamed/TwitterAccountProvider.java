/*
 * Twitter account provider built on a shared TwitterController. login reports at once when already
 * signed in or when the controller is missing; otherwise it starts the Twitter auth flow with a
 * TwitterLoginCallback. logOut sends a logout request, removes the active session from the
 * controller's SessionRegistry, and then runs the base logout. checkAccount reloads the user
 * profile through TwitterRefreshCallback. That callback updates the profile image and posts a
 * change event.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

public final class TwitterAccountProvider extends AuthProvider {

    public TwitterAccountProvider(AccountPreferences prefs) {
        super(0, prefs);
        // Starts the checks and then refreshes the profile with no listener. checkAccount and
        // TwitterRefreshCallback both accept a null callback.
        startChecks();
        checkAccount(null);
    }

    // Abstract implementation

    final void login(Activity activity, AuthListener callback) {
        if (isSignedIn()) {
            callback.onResult(true);
            // Checks restart after the callback, as TwitterLoginCallback.onSuccess also does.
            startChecks();
        } else if (!TwitterController.isInitialized()) {
            callback.onResult(false);
        } else {
            TwitterController controller = TwitterController.instance;
            TwitterCallback<Void> listener = new TwitterLoginCallback(this, callback);
            // When login is unavailable, the failure goes through TwitterLoginCallback, so the
            // callback gets onResult(false).
            if (!controller.isLoginAvailable()) {
                listener.onFailure();
            } else if (!controller.hasSession()) {
                // The pending flow is kept on the controller's client, and AuthFlowCallback
                // forwards its outcome to the login listener.
                controller.client.pendingAuth =
                        TwitterAuthFlow.start(activity, new AuthFlowCallback(controller, listener));
                // Portrait orientation with the Twitter app installed
                if (activity.getResources().getConfiguration().orientation == 1
                        && PackageUtils.isInstalled("com.twitter.android")) {
                    // With the Twitter app installed in portrait, a DelayedAuthCheck is posted to
                    // the main looper 900 ms later.
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedAuthCheck(controller), 900L);
                }
            }
        }
    }

    /**
     * Logs out from a Twitter session.
     *
     * @param listener The callback that will be notified of the result.
     */
    @Override
    public final void logOut(AuthListener listener) {
        // The constructor reads the controller's token, secret and user id, so the request is
        // built before the session is cleared below. It is started with no listener.
        new TwitterAuthRequest().start(null);

        if (TwitterController.isInitialized()) {
            TwitterController controller = TwitterController.instance;
            // Clear the active Twitter session
            if (controller.hasSession()) {
                SessionRegistry registry = controller.client.kit.sessionRegistry;
                if (registry != null) {
                    // Restores stored sessions before the active session id is read, so the id
                    // comes from restored state.
                    registry.restoreSessions();
                    if (registry.activeSession.get() != null) {
                        long id = registry.activeSession.get().id;
                        registry.restoreSessions();
                        // The active session is cleared only if, after a second restore, it still
                        // has the same id. The clear happens under the registry's lock.
                        if (registry.activeSession.get() != null
                                && registry.activeSession.get().id == id) {
                            synchronized (registry) {
                                registry.activeSession.set(null);
                                registry.activeSessionStorage.clear();
                            }
                        }
                        // The id is removed from the session map and its storage either way, and
                        // any removed storage is cleared.
                        registry.sessions.remove(id);
                        SessionStorage storage = registry.storages.remove(id);
                        if (storage != null) {
                            storage.clear();
                        }
                    }
                }
            }
            // The base logout runs only when the controller exists.
            super.logOut(listener);
        } else /* Nothing to log out from */ {
            listener.onResult(false);
        }
    }

    @Override
    public final List<UploadTask> getAccounts() {
        // Without a controller there is nothing to upload. Otherwise one TwitterTokenRequest
        // carries the profile, friends and tokens.
        return !TwitterController.isInitialized()
                ? Collections.<UploadTask>emptyList()
                : Collections.<UploadTask>singletonList(new TwitterTokenRequest());
    }

    // Implementation methods

    @Override
    public final void checkAccount(AuthListener callback) {
        if (!TwitterController.isInitialized()) {
            // The constructor passes null here, so the listener is optional.
            if (callback != null) {
                callback.onResult(false);
            }
        } else {
            TwitterController controller = TwitterController.instance;
            TwitterCallback listener = new TwitterRefreshCallback(this, callback);
            controller.loadUserProfile(listener);
        }
    }
}
