/*
 * State for one social login started by AccountManager.startLogin. It holds the Opera provider,
 * the host to report to, and the account type. The SignInHost also supplies the activity for
 * dialogs.
 */
package unnamed;

import android.app.Activity;
import com.facebook.CallbackManager;
import com.facebook.internal.NativeProtocol;

public final class LoginSession {
    /**
     * Set only for GOOGLE flows; stays null for FACEBOOK.
     */
    public GoogleTokenFetcher googleHelper;

    final OperaAuthProvider provider;

    final SignInHost host;

    public final AccountType type;

    public boolean active = true;

    /**
     * A new CallbackManager per session, so Facebook results reach only the callback registered
     * for this session.
     */
    public final CallbackManager callbackManager = CallbackManager.Factory.create();

    final Activity getActivity() {
        return this.host.getActivity();
    }

    public static boolean isFacebookSdkSupported() {
        // The SDK returns -1 when no native protocol version is available for that service.
        return NativeProtocol.getLatestAvailableProtocolVersionForService(NativeProtocol.PROTOCOL_VERSION_20121101) != -1;
    }

    /** Ends the flow and shows the failure dialog with the given message. */
    static void showErrorDialog(LoginSession session, int messageRes) {
        // The host is called before the dialog is built, so loginFlow is already null while it
        // shows.
        session.host.onSignInCancelled();
        new ConfirmDialogFragment(session.getActivity()).setMessageRes(messageRes).show();
    }

    LoginSession(OperaAuthProvider operaAuthProvider, AccountType accountType, SignInHost host) {
        this.host = host;
        this.provider = operaAuthProvider;
        this.type = accountType;
    }
}
