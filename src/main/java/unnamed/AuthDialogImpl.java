/*
 * Builds one authentication prompt. The constructor wires a callback back to this object, creates
 * a CredentialsDialog with the host, realm and prefilled credentials, and wraps the request in a
 * delegate. It then registers that delegate with the native base class. equals and hashCode keep
 * the base identity.
 */
package unnamed;

import com.opera.android.op.AuthenticationDialog;
import com.opera.android.op.AuthenticationDialogDelegate;
import com.opera.android.op.URLRequest;

final class AuthDialogImpl
extends AuthenticationDialog {
    final AuthenticationDialogDelegate delegate;
    final ResourceDispatcherDelegate outer;

    AuthDialogImpl(ResourceDispatcherDelegate resourceDispatcherDelegate, String host, String realm, String username, String password, URLRequest request) {
        this.outer = resourceDispatcherDelegate;
        AuthDialogCallback authDialogCallback = new AuthDialogCallback(this, resourceDispatcherDelegate);
        AuthDialogDelegateImpl authDialogDelegateImpl = new AuthDialogDelegateImpl(resourceDispatcherDelegate, request, this, new CredentialsDialog(host, realm, username, password, authDialogCallback));
        // Kept so that ResourceDispatcherDelegate can hand this delegate back to native code.
        this.delegate = authDialogDelegateImpl;
        this.SetDelegate(authDialogDelegateImpl);
    }

    @Override
    public final boolean equals(Object object) {
        return super.equals(object);
    }

    @Override
    public final int hashCode() {
        return super.hashCode();
    }
}
