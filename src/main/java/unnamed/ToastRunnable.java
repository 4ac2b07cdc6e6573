/*
 * Finishes a download on the UI thread: it shows a toast for success or failure, clears the
 * downloading flag and re-evaluates the download button.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

final class ToastRunnable implements Runnable {

    final ImageGalleryFragment owner;

    final boolean success;
    final String message;

    ToastRunnable(ImageGalleryFragment owner, boolean ok, String path) {
        this.owner = owner;
        success = ok;
        message = path;
    }

    @Override
    public final void run() {
        Context context = AppServices.getContext();
        Toast.makeText(
                context,
                success ?
                        context.getString(2131297015, message) :
                        context.getString(2131297016),
                Toast.LENGTH_SHORT
        ).show();
        // The flag is cleared even when rootView is null, so a later view starts with the button
        // free.
        owner.downloading = false;
        if ((owner.rootView != null)) {
            owner.updateDownloadButton();
        }
    }
}
