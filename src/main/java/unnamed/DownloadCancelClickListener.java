/*
 * Closes the download confirmation screen, passing false to close, when its cancel button is
 * tapped.
 */
package unnamed;

import android.view.View;

final class DownloadCancelClickListener implements View.OnClickListener {

    final DownloadConfirmationFragment fragment;

    DownloadCancelClickListener(DownloadConfirmationFragment owner) {
        fragment = owner;
    }

    @Override
    public final void onClick(View v) {
        fragment.close(false);
    }
}
