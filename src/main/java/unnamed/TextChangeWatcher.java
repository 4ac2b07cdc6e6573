/*
 * Re-checks the confirmation fragment's confirm state after every edit of the watched text by
 * calling updateConfirmState from afterTextChanged; the other two TextWatcher callbacks do
 * nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

final class TextChangeWatcher implements TextWatcher {
    final DownloadConfirmationFragment dialog;

    private TextChangeWatcher(final DownloadConfirmationFragment dialog) {
        this.dialog = dialog;
    }

    // Accessor constructor; the byte argument is unused.
    TextChangeWatcher(final DownloadConfirmationFragment dialog, final byte unused) {
        this(dialog);
    }

    @Override
    public final void afterTextChanged(final Editable s) {
        // Runs after the editable already holds the new text, so the check sees the final value.
        dialog.updateConfirmState();
    }

    @Override
    public final void beforeTextChanged(final CharSequence s, final int start,
            final int count, final int after) {
    }

    @Override
    public final void onTextChanged(final CharSequence s, final int start,
            final int before, final int count) {
    }
}
