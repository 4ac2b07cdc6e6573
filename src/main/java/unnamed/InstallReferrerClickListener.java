/*
 * Shows the install referrer in a CustomDialog titled Install Referrer when the referrer row of
 * the About screen is tapped.
 */
package unnamed;

import android.view.View;

final class InstallReferrerClickListener implements View.OnClickListener {
    final AboutSettingsFragment fragment;

    InstallReferrerClickListener(AboutSettingsFragment aboutFragment2) {
        fragment = aboutFragment2;
    }

    public final void onClick(View v) {
        // The dialog is built from the clicked view's context.
        CustomDialog dialog = new CustomDialog(v.getContext());
        dialog.setTitle("Install Referrer");
        dialog.setMessage(InstallReferrer.getReferrer());
        dialog.show();
    }
}
