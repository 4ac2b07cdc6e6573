/*
 * Finishes a share on the UI thread by showing a toast on failure, clearing the sharing flag and
 * re-evaluating the share button.
 */
package unnamed;

import android.widget.Toast;

final class ShareDoneRunnable implements Runnable {

    final ImageGalleryFragment owner;

    final boolean showToast;

    ShareDoneRunnable(ImageGalleryFragment owner, boolean show) {
        this.owner = owner;
        showToast = show;
    }

    @Override
    public final void run() {
        // The field holds the share result, so the toast appears only when the share failed.
        if (!showToast) {
            Toast.makeText(
                    AppServices.getContext(), AppServices.getContext().getString(2131297017),
                    Toast.LENGTH_SHORT
            ).show();
        }
        owner.sharing = false;
        // The button is updated only while rootView is set, but the flag is cleared either way.
        if ((owner.rootView != null)) {
            owner.updateShareButton();
        }
    }
}
