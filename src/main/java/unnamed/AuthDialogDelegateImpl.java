/*
 * Acts as the native-side delegate for one authentication prompt. SetOwner records the tab on the
 * shared ResourceDispatcherDelegate, so every dialog created through that delegate reads the same
 * tab field. Showing the prompt adjusts the remember checkbox for private tabs and posts an event
 * carrying the credentials dialog. Cancelling clears the tab's native request and posts a second
 * event.
 */
package unnamed;

import android.view.View;
import com.opera.android.browser.chromium.ChromiumTab;
import com.opera.android.custom_views.CheckBox;
import com.opera.android.op.AuthenticationDialog;
import com.opera.android.op.AuthenticationDialogDelegate;
import com.opera.android.op.URLRequest;

final class AuthDialogDelegateImpl
extends AuthenticationDialogDelegate {
    final ResourceDispatcherDelegate outer;
    private final CredentialsDialog credentials;

    public AuthDialogDelegateImpl(ResourceDispatcherDelegate resourceDispatcherDelegate, URLRequest request, AuthenticationDialog authenticationDialog, CredentialsDialog credentialsDialog) {
        super(request, authenticationDialog);
        this.outer = resourceDispatcherDelegate;
        this.credentials = credentialsDialog;
    }

    @Override
    public final void SetOwner(Object object) {
        // The owner object is cast to ChromiumTab, so any other type throws ClassCastException.
        this.outer.tab = (ChromiumTab)object;
    }

    @Override
    public final void OnShow() {
        if (this.outer.tab != null) {
            CredentialsDialog credentialsDialog = this.credentials;
            boolean isPrivate = this.outer.tab.isPrivate();
            // The flag is stored even when the dialog view does not exist yet, and only an
            // existing view is updated here.
            credentialsDialog.hideCheckbox = isPrivate;
            if (credentialsDialog.dialog != null) {
                CheckBox checkBox = (CheckBox)credentialsDialog.dialog.findViewById(2131493159);
                if (credentialsDialog.hideCheckbox) {
                    // In a private tab the remember checkbox is unchecked as well as hidden, so no
                    // remember choice stays selected.
                    checkBox.setChecked(false);
                    checkBox.setVisibility(View.GONE);
                } else {
                    checkBox.setVisibility(View.VISIBLE);
                }
            }
        }
        // Posted whether or not an owner tab is set.
        EventBus.post(new ItemExtraHolder(this.credentials));
    }

    @Override
    public final void OnCancelled() {
        if (this.outer.tab != null) {
            // The tab's native request reference is cleared only when an owner tab is known, but
            // the cancel event is posted either way.
            this.outer.tab.nativeClearAuthenticationDialogRequest(this.outer.tab.nativePointer);
        }
        EventBus.post(new SingleItemHolder(this.credentials));
    }
}
