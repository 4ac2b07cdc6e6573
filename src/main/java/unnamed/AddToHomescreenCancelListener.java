/*
 * Clears the helper's title listener when the dialog is cancelled and, unless an install was
 * already requested, resets the helper, which tears down its fetcher.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Stop listening for title information from the HomescreenDataFetcher.
 */
public final class AddToHomescreenCancelListener implements DialogInterface.OnCancelListener {
    final AddToHomescreenHelper helper;

    public AddToHomescreenCancelListener(AddToHomescreenHelper owner) {
        helper = owner;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        helper.listener = null;
        if (!helper.requested) {
            helper.reset();
        }
    }
}
