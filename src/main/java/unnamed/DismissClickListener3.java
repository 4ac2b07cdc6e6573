package unnamed;

import android.view.View;

/**
 * Cancel button: closes the screen without starting the download.
 */
final class DismissClickListener3 implements View.OnClickListener {

    final DownloadConfirmationFragment fragment;

    DismissClickListener3(DownloadConfirmationFragment owner) {
        fragment = owner;
    }

    @Override
    public final void onClick(View v) {
        fragment.close(false);
    }
}
