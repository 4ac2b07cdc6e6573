/*
 * Central entry point for account sign-in. It keeps one AuthProvider per stored account type and
 * starts Twitter, Opera password, Opera token, Facebook and Google logins. It also picks which
 * signed-in provider to show. Sign-in calls wrap the caller's listener in ForwardingAuthListener,
 * so AccountManager observers hear the result before the caller does. Facebook and Google logins
 * run through a LoginSession kept in loginFlow, and that session's host clears loginFlow when the
 * flow ends. activity must be assigned before Twitter sign-in or any flow that shows a dialog,
 * because both read it from here.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.facebook.AccessToken;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.opera.android.dashboard.newsfeed.api.DashboardService;
import com.opera.android.oauth2.OAuth2Account;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class AccountManager {

    private final AccountPreferences preferences;
    /**
     * Only OPERA and TWITTER are ever put here, so getProvider returns null for FACEBOOK and
     * GOOGLE.
     */
    private final Map<AccountType, AuthProvider> providers;
    /**
     * Package-visible so ForwardingAuthListener and LoginHostImpl can walk it when a flow reports
     * back.
     */
    final ListenerList<AccountObserver> observers;
    /**
     * Current social login. Each startLogin call replaces it, and LoginHostImpl callbacks or an
     * interactive ForwardingAuthListener for an Opera provider set it back to null.
     */
    public LoginSession loginFlow;
    /**
     * Read by signInWithTwitter and by LoginHostImpl.getActivity for dialogs; it stays null until
     * a caller assigns it.
     */
    public Activity activity;

    public AccountManager() {
        this.preferences = new AccountPreferences();
        this.providers = new EnumMap<>(AccountType.class);
        this.observers = new ListenerList<>();
        // TWITTER always gets an entry, either the working provider or DisabledTwitterProvider, so
        // isTwitterSignedIn never meets a null.
        if (NewsFeedStore.isSocialSupported()) {
            this.providers.put(AccountType.TWITTER, new TwitterAccountProvider(this.preferences));
        } else {
            this.providers.put(AccountType.TWITTER, new DisabledTwitterProvider(this.preferences));
        }
        OAuth2Account account = new OAuth2Account(this.preferences, DashboardService.getInstance().tokenProvider);
        this.providers.put(AccountType.OPERA, account);
    }

    public final AuthProvider getProvider(AccountType type) {
        return providers.get(type);
    }

    public final void logOutProvider(AuthProvider provider, AuthListener listener) {
        // The wrapper has interactive set to false, so observers get onSignInStarted rather than
        // signed-in or sign-out events.
        provider.logOut(new ForwardingAuthListener(this, provider, listener, false));
        // The Facebook SDK session is closed whichever provider was passed in.
        LoginManager.getInstance().logOut();
    }

    /**
     * Requires the TWITTER entry to be a TwitterAccountProvider; with the disabled provider installed the
     * cast throws ClassCastException.
     */
    public final void signInWithTwitter(AuthListener listener) {
        TwitterAccountProvider session = (TwitterAccountProvider) getProvider(AccountType.TWITTER);
        session.login(this.activity, wrapListener(session, listener));
        AppInfo.logEvent("sign_in", AccountType.TWITTER, null);
    }

    public final void signInWithOpera(String password, String email, AuthListener listener) {
        // Throws ClassCastException if the OPERA entry is not an OperaAuthProvider.
        OperaAuthProvider operaAuthProvider = (OperaAuthProvider) getProvider(AccountType.OPERA);
        operaAuthProvider.signIn(password, email, wrapListener(operaAuthProvider, listener));
        AppInfo.logEvent("sign_in", AccountType.OPERA, null);
    }

    public final void signInWithOperaToken(String token, String username, AuthListener listener) {
        OAuth2Account operaAuthProvider = (OAuth2Account) getProvider(AccountType.OPERA);
        AuthListener wrappedListener = wrapListener(operaAuthProvider, listener);
        // A zero native handle means there is nothing to call. Failure is then reported at once
        // through the wrapper, which also sends onSignOut to observers. The event below is logged
        // either way.
        if (operaAuthProvider.nativeHandle != 0) {
            operaAuthProvider.nativeLoginWithToken(operaAuthProvider.nativeHandle, username, token, new LoginResultCallback(operaAuthProvider, wrappedListener));
        } else {
            wrappedListener.onResult(false);
        }
        AppInfo.logEvent("sign_in", AccountType.OPERA, null);
    }

    private ForwardingAuthListener wrapListener(AuthProvider provider, AuthListener listener) {
        return new ForwardingAuthListener(this, provider, listener, true);
    }

    /**
     * Chooses among signed-in providers in EnumMap order, OPERA first. A provider with a profile
     * photo beats one without; between equals, the later stored sign-in time wins, and ties keep
     * the earlier one. Example: OPERA signed in at 200 without a photo and TWITTER at 100 with one
     * gives TWITTER. If neither has a photo, OPERA wins since 200 > 100. Returns null when none is
     * signed in.
     */
    public final AuthProvider getActiveProvider() {
        AuthProvider provider = null;
        for (AuthProvider candidate : this.providers.values()) {
            if (candidate.isSignedIn()) {
                if (provider == null) {
                    provider = candidate;
                } else {
                    boolean hasPhoto = provider.getProfileUri() != null;
                    boolean candidateHasPhoto = candidate.getProfileUri() != null;
                    if (hasPhoto && !candidateHasPhoto) {
                        // keep provider, only it has photo
                    } else if (hasPhoto != candidateHasPhoto
                            || preferences.getLastSignedIn(candidate) > preferences.getLastSignedIn(provider)) {
                        provider = candidate;
                    }
                }
            }
        }
        return provider;
    }

    public static RequestCreator loadAvatar(AuthProvider provider) {
        Uri profileUri = provider.getProfileUri();
        Picasso loader = AppInfo.getImageLoader();
        return loader.load(profileUri);
    }

    /**
     * True only when the SDK holds a token and the current time is not past its expiry; a token
     * expiring exactly now still counts as valid.
     */
    public static boolean isFacebookTokenValid() {
        if (AccessToken.getCurrentAccessToken() != null) {
            AccessToken accessToken = AccessToken.getCurrentAccessToken();
            if (!new Date().after(accessToken.getExpires())) {
                return true;
            }
        }
        return false;
    }

    public final boolean isTwitterSignedIn() {
        return getProvider(AccountType.TWITTER).isSignedIn();
    }

    public final void startLogin(Fragment fragment, AccountType type) {
        // Each call replaces any earlier session in loginFlow without ending it.
        OperaAuthProvider operaProvider = (OperaAuthProvider) this.providers.get(AccountType.OPERA);
        this.loginFlow = new LoginSession(operaProvider, type, new LoginHostImpl(this));
        LoginSession loginSession = this.loginFlow;
        switch (loginSession.type) {
            case FACEBOOK:
                LoginManager loginManager = LoginManager.getInstance();
                // Native-only login asking for three read permissions. The callback is registered
                // on this session's own CallbackManager, so activity results must be handed to
                // that manager to reach FacebookLoginCallback.
                loginManager.setLoginBehavior(LoginBehavior.NATIVE_ONLY);
                Collection permissions = Arrays.asList(new String[]{"email", "public_profile", "user_friends"});
                FacebookLoginCallback operaFacebookCallback = new FacebookLoginCallback(loginSession);
                loginManager.registerCallback(loginSession.callbackManager, operaFacebookCallback);
                loginManager.logInWithReadPermissions(fragment, permissions);
                return;
            case GOOGLE:
                loginSession.googleHelper = new GoogleTokenFetcher(fragment, new GoogleLoginCallback(loginSession));
                GoogleTokenFetcher googleTokenFetcher = loginSession.googleHelper;
                // Starts the Play services account picker limited to Google accounts; the pick
                // comes back to the fragment's onActivityResult under request code 1000.
                String[] accountTypes = {"com.google"};
                Intent intent = new Intent();
                intent.setAction("com.google.android.gms.common.account.CHOOSE_ACCOUNT");
                intent.setPackage("com.google.android.gms");
                intent.putExtra("allowableAccounts", (Serializable) null);
                intent.putExtra("allowableAccountTypes", accountTypes);
                intent.putExtra("addAccountOptions", (Bundle) null);
                intent.putExtra("selectedAccount", (Parcelable) null);
                intent.putExtra("alwaysPromptForAccount", false);
                intent.putExtra("descriptionTextOverride", (String) null);
                intent.putExtra("authTokenType", (String) null);
                intent.putExtra("addAccountRequiredFeatures", (String[]) null);
                intent.putExtra("setGmsCoreAccount", false);
                intent.putExtra("overrideTheme", 0);
                intent.putExtra("overrideCustomTheme", 0);
                googleTokenFetcher.fragment.startActivityForResult(intent, 1000);
                break;
            // Other types leave the new session in loginFlow without starting anything.
            default:
                break;
        }
    }

    public final void addObserver(AccountObserver observer) {
        observers.add(observer);
    }

    public final void removeObserver(AccountObserver observer) {
        observers.remove(observer);
    }
}
