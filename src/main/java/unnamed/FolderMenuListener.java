/*
 * Routes clicks from a folder's long-press menu to the saved-pages service, acting on the page
 * held by the given folder holder. Every click is reported as handled, including unknown item ids.
 */
package unnamed;

import android.view.MenuItem;

final class FolderMenuListener implements MenuItem.OnMenuItemClickListener {
    final FolderViewHolder holder;

    FolderMenuListener(FolderViewHolder holder) {
        this.holder = holder;
    }

    public final boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case 2131494030:
                // This branch casts the holder's page to a folder, so it relies on the holder
                // being bound to one.
                AppServices.getSavedPages().onFolderChanged((FavoriteFolder) this.holder.page);
                break;
            case 2131494031:
                AppServices.getSavedPages().onPageAdded(this.holder.page);
                break;
        }

        return true;
    }
}
