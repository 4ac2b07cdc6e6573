/*
 * Handles taps on a MenuDialogFragment row. Taps are ignored while AppInfo.isFragmentInactive
 * reports the fragment inactive.
 */
package unnamed;

import android.view.MenuItem;
import android.view.View;

final class MenuItemClickListener implements View.OnClickListener {

    final MenuDialogFragment owner;
    final MenuItem item;

    MenuItemClickListener(MenuDialogFragment owner, MenuItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        if (!AppInfo.isFragmentInactive(owner)) {
            if (item.isCheckable()) {
                // Toggling before handleItemClick means the listeners see the new checked state;
                // the item must be a MenuItemImpl because of the cast that follows.
                item.setChecked(!item.isChecked());
            }
            MenuDialogFragment.handleItemClick(owner, (MenuItemImpl) item);
        }
    }
}
