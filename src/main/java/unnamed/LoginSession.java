package unnamed;

import android.app.Activity;

public final class LoginSession {
    public GoogleTokenFetcher googleHelper;

    final OperaAuthProvider provider;

    final SignInHost host;

    public final AccountType type;

    public boolean active = true;

    /**
     * Always created as a bdx, which the FACEBOOK branch of AccountManager.startLogin requires;
     * any other type throws there.
     */
    public final amb callbackManager = new bdx();

    final Activity getActivity() {
        return this.host.getActivity();
    }

    public static boolean isFacebookSdkSupported() {
        return bfp.a(20121101) != -1;
    }

    LoginSession(OperaAuthProvider operaAuthProvider, AccountType accountType, SignInHost host) {
        this.host = host;
        this.provider = operaAuthProvider;
        this.type = accountType;
    }
}
