/*
 * Provides network-layer hooks. External-protocol URLs are handed to the external app launcher.
 * Each authentication request gets a new AuthDialogImpl whose delegate is returned to native code.
 * The tab field is set by that delegate's SetOwner and shared by every dialog this instance
 * creates.
 */
package unnamed;

import com.opera.android.browser.chromium.ChromiumTab;
import com.opera.android.op.AuthenticationDialogDelegate;
import com.opera.android.op.OperaResourceDispatcherHostDelegate;
import com.opera.android.op.URLRequest;

public final class ResourceDispatcherDelegate
extends OperaResourceDispatcherHostDelegate {
    /**
     * Written by AuthDialogDelegateImpl.SetOwner and read when a prompt is shown or cancelled.
     */
    ChromiumTab tab;

    @Override
    public final boolean HandleExternalProtocol(String url) {
        return AppInfo.launchExternalApp(url, null);
    }

    @Override
    public final AuthenticationDialogDelegate CreateAuthenticationDialog(String host, String realm, String username, String password, URLRequest request) {
        return new AuthDialogImpl(this, host, realm, username, password, request).delegate;
    }
}
