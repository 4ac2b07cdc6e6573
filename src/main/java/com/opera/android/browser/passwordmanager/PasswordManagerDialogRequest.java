/*
 * Java side of a native password-manager dialog request. Native code creates it from a handle and
 * a tab, whose container view supplies the dialog host, and then asks it to show either a remember
 * or a replace dialog. Each dialog's listener receives this object, and the static cancel and
 * onResult helpers forward a handle and outcome back to native code. Showing the remember dialog
 * also records an analytics event.
 */
package com.opera.android.browser.passwordmanager;

import com.opera.android.browser.chromium.ChromiumTab;

import org.chromium.base.annotations.CalledByNative;

import unnamed.AppServices;
import unnamed.HangDialogBase;
import unnamed.JsDialogHost;
import unnamed.RememberPasswordListener;
import unnamed.ReplacePasswordListener;

public class PasswordManagerDialogRequest {

    private final JsDialogHost dialogManager;

    /**
     * Handle of the native counterpart; getHandle returns it so listeners can pass it back through
     * cancel or onResult.
     */
    private long handle;

    public static long getHandle(PasswordManagerDialogRequest request) {
        return request.handle;
    }

    public static void cancel(PasswordManagerDialogRequest request, long handle) {
        request.nativeCancel(handle);
    }

    public static void onResult(PasswordManagerDialogRequest request, long handle, boolean result) {
        request.nativeOnResult(handle, result);
    }

    private PasswordManagerDialogRequest(long handle, JsDialogHost jsDialogHost) {
        this.dialogManager = jsDialogHost;
        this.handle = handle;
    }

    @CalledByNative
    private void showRememberPasswordDialog() {
        this.dialogManager.showDialog(new HangDialogBase(
            2131296499, 2131296500, 2131296501, 2131296502,
            new RememberPasswordListener(this)
        ));
        AppServices.getAnalytics().onNamedEvent("password_dialog_shown");
    }

    @CalledByNative
    private void showReplacePasswordDialog() {
        this.dialogManager.showDialog(new HangDialogBase(
            2131296499, 2131296503, 2131296476, 2131296477,
            new ReplacePasswordListener(this)
        ));
    }

    @CalledByNative
    private static PasswordManagerDialogRequest create(long handle, ChromiumTab chromiumTab) {
        return new PasswordManagerDialogRequest(handle, chromiumTab.containerView.getDialogHost());
    }

    private native void nativeCancel(long handle);

    private native void nativeOnResult(long handle, boolean result);

}
