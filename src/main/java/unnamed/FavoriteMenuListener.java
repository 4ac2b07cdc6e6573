/*
 * Handles the context-menu actions for a synced favorite, using the holder's page for data and the
 * view for resources and context. Every branch, and any unmatched id, returns true, so the click
 * always counts as handled.
 */
package unnamed;

import com.opera.android.R;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;

final class FavoriteMenuListener implements MenuItem.OnMenuItemClickListener {
    final PageItemViewHolder holder;
    final View view;

    FavoriteMenuListener(PageItemViewHolder pageItemViewHolder, View view) {
        this.holder = pageItemViewHolder;
        this.view = view;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            // Opens the page URL (getName) through a navigation request marked as coming from a
            // synced tab, with its title taken from a string resource.
            case R.id.synced_favorites_item_menu_open_in_new_tab /* 2131494033 */:
                NavigationParamsBuilder navigation = NavigationRequest.withUrl(holder.page.getName());
                navigation.ownerState = TabOpenSource.SyncedTab;
                navigation.storageMode = TabPosition.SAME_AS_LAST_ACTIVE;
                navigation.title = this.view.getResources().getString(R.string.from_vanilla_browser);
                navigation.historyPolicy = true;
                navigation.open();
                break;
            case R.id.synced_favorites_item_menu_import /* 2131494034 */:
                // Import passes title and URL to updateLabels, which in FavoritesManager appends a
                // new favorite at the end of the local root.
                AppServices.getSavedPages().updateLabels(holder.page.getTitle(), holder.page.getName());
                break;
            case R.id.synced_favorites_item_menu_copy_link_address /* 2131494035 */:
                // The clipboard service may be null, in which case nothing is copied; otherwise
                // the URL is stored as a raw URI clip labelled with the URL itself.
                ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService("clipboard");
                if (clipboard != null) {
                    clipboard.setPrimaryClip(ClipData.newRawUri(holder.page.getName(), Uri.parse(holder.page.getName())));
                }
                break;
            case R.id.synced_favorites_item_menu_remove /* 2131494036 */:
                // Removal goes through onPageAdded, which in FavoritesManager deletes the native
                // favorite by id.
                AppServices.getSavedPages().onPageAdded(holder.page);
                break;
        }
        return true;
    }
}
