/*
 * Manages the stored login. The fid and token are kept in NewsFeedStore, and a non-null fid counts
 * as logged in. Requests go through authApi on the IO scheduler and deliver results on the main
 * thread. authApi must be set before logout or validateLogin reaches it.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.api.DashboardService;
import com.opera.android.dashboard.newsfeed.auth.data.NewsFeedAccount;
import rx.functions.Actions;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public final class NewsFeedAuthManager {
    public final RequestParams store;
    public NewsFeedAuthApi authApi;

    public static boolean isLoggedIn() {
        return NewsFeedStore.getNfaId() != null;
    }

    public static void reportNotLoggedIn(Listener<Boolean> listener) {
        listener.onEvent(Boolean.valueOf(false));
    }

    public NewsFeedAuthManager(RequestParams store) {
        this.store = store;
    }

    /**
     * The old fid and token are read first for the request, then cleared, so the device counts as
     * logged out at once even if the server call later fails.
     */
    public final void logout(Runnable onFinished) {
        boolean wasntLoggedIn = !isLoggedIn();
        final String token = NewsFeedStore.getNfaHash();
        final String fid = NewsFeedStore.getNfaId();
        NewsFeedStore.setNfaId(null);
        NewsFeedStore.setNfaHash(null);
        // With no stored fid there is nothing to end on the server, so the callback runs at once
        // on the calling thread.
        if (wasntLoggedIn) {
            runIfNotNull(onFinished);
        } else {
            NewsFeedAuthApi authApi = this.authApi;
            LogoutRequest logoutRequest = new LogoutRequest();
            logoutRequest.setDeviceId(DashboardService.getInstance().userId);
            logoutRequest.setFeedId(fid);
            logoutRequest.setAccountType(NewsFeedAccount.AccountType.NEWS_FEED);
            // The success and error handlers both run onFinished on the main thread.
            authApi.logout(token, logoutRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new LogoutSuccessHandler(this, onFinished),
                            new LogoutErrorHandler(this, onFinished));
        }
    }

    /**
     * Asks the server whether the stored login still holds: the listener hears true for a valid
     * one and false for a stale one. A request that fails leaves the login as it is.
     */
    public final void validateLogin(Listener<Boolean> listener) {
        // Sends the stored fid and token together with the dashboard service's user id as the
        // device id.
        authApi.validateLogin(NewsFeedStore.getNfaId(), NewsFeedStore.getNfaHash(), DashboardService.getInstance().userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginResponseHandler(this, listener), Actions.empty());
    }

    /**
     * Shared helper that skips null callbacks.
     */
    static void runIfNotNull(Runnable runnable) {
        if (runnable != null) {
            runnable.run();
        }
    }
}
