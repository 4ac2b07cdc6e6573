/*
 * Shows a favorites folder as a grid cell whose thumbnail is a small preview list of the folder's
 * children. A tap logs a click event, then posts navigation to a favorites screen for the folder's
 * id, carrying the read-only flag. A long press, unless read-only, posts a menu dialog whose item
 * clicks go to FolderMenuListener with this holder.
 */
package unnamed;

import android.graphics.Point;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.View;

import com.opera.android.favorites.FolderPreview;
import android.support.v7.widget.RecyclerView;

final class FolderViewHolder extends FavoriteTitleHolder {
    private final LayoutSizes sizes;
    private final boolean readOnly;

    FolderViewHolder(PagesAdapter adapter, View itemView, LayoutSizes sizes, boolean readOnly) {
        super(adapter, itemView, 2131493492, sizes);
        this.sizes = sizes;
        itemView.setId(2131492916);
        this.readOnly = readOnly;
    }

    public final void onClick(View v) {
        AppServices.getAnalytics().onItemClick(new FavoriteEventKey(this.page, AnalyticsEventType.CLICK));
        EventBus.post(FragmentNavigation.forFragment(FavoritesFragment.newInstance(this.page.getId(), readOnly)));
    }

    protected final void bindPage(FavoriteItem item) {
        super.bindPage(item);
        FolderPreview preview = (FolderPreview) this.thumbnail;
        FavoriteFolder folder = (FavoriteFolder) item;
        // A null item means the holder is being unbound, so the preview's adapter is cleared.
        if (folder == null) {
            preview.setAdapter((RecyclerView.Adapter) null);
        } else {
            LayoutSizes layoutSizes = new LayoutSizes(sizes);
            preview.setAdapter(new TopSiteAdapter(folder, layoutSizes));
            preview.setHasFixedSize(true);
            // A recycled holder still carries the decoration from its last bind, so that one is
            // removed first rather than stacking a second.
            if (preview.paddingDecoration != null) {
                preview.removeItemDecoration(preview.paddingDecoration);
                preview.paddingDecoration = null;
            }
            int overlayOffset = layoutSizes.edgeMargin;
            Point offset = FolderPreview.computeOffset(sizes.edgeMargin, overlayOffset);
            preview.paddingDecoration = new PaddingItemDecoration(offset);
            preview.addItemDecoration(preview.paddingDecoration);
            // Half of each offset component goes on both opposite sides, so left plus right
            // padding equals offset.x and top plus bottom equals offset.y.
            preview.setPadding(offset.x / 2, offset.y / 2, offset.x / 2, offset.y / 2);
        }

    }

    public final boolean onLongClick(View view) {
        if (this.readOnly) {
            // Returning false leaves the long press unconsumed, and no menu is shown for read-only
            // folders.
            return false;
        } else {
            MenuDialogFragment dialog = new MenuDialogFragment(view.getContext());
            dialog.itemClickListener = new FolderMenuListener(this);
            ContextMenu menu = dialog.menu;
            (new MenuInflater(view.getContext())).inflate(2131886089, menu);
            menu.setHeaderTitle(this.page.getTitle());
            EventBus.post(new FragmentHolder(dialog));
            return true;
        }
    }
}
