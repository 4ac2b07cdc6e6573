/*
 * Passes the picked menu item's id, which OptionsDialogFragment sets to the option's index, to the
 * dialog's result listener, together with the dialog's key.
 */
package unnamed;

import android.view.MenuItem;

final class OptionMenuClickListener implements MenuItem.OnMenuItemClickListener {
    final OptionsDialogFragment fragment;

    OptionMenuClickListener(OptionsDialogFragment optionsDialogFragment) {
        this.fragment = optionsDialogFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        if (this.fragment.resultListener != null) {
            this.fragment.resultListener.onIndexSelected(this.fragment.key, menuItem.getItemId());
            // Clearing the listener stops onDismiss from also reporting, so one pick produces one
            // callback.
            this.fragment.resultListener = null;
        }
        return true;
    }
}
