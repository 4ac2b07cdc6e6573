/*
 * Closes the ProviderSignInDialog it was built with, whatever button index is passed; the click
 * does nothing else.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Click listener for the dismiss button.
 */
final class DismissClickListener implements DialogInterface.OnClickListener {
    final ProviderSignInDialog dialog;

    DismissClickListener(ProviderSignInDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialog.dismiss();
    }
}
