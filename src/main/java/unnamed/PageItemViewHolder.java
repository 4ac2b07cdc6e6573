/*
 * Shows one favorite page as a grid cell with a thumbnail and an overlay view sized to that
 * thumbnail. A tap records an opened-page entry and reports it and the click to analytics. It then
 * opens the page's name as a URL in a persistent tab after the active one and notifies the
 * adapter's action listener. A long press, unless the adapter is read-only, posts a menu dialog
 * handled by FavoriteMenuListener. Selection shrinks the thumbnail and fades the overlay in,
 * deselection reverses this, and each showView resets both views.
 */
package unnamed;

import android.graphics.Point;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.opera.android.favorites.FolderPreview;

final class PageItemViewHolder extends FavoriteTitleHolder {
    public final View overlay;
    private final LayoutSizes sizes;

    PageItemViewHolder(PagesAdapter adapter, View itemView, LayoutSizes sizes) {
        super(adapter, itemView, 2131493018, sizes);
        this.sizes = sizes;
        itemView.setId(2131492915);
        this.overlay = itemView.findViewById(2131493501);
        // The edge margin is the thumbnail size given to the superclass.
        setOverlayMargin(this.overlay, thumbnailSize);
    }

    /**
     * The folder overlay covers the thumbnail, so it gets the thumbnail's size.
     */
    private static void setOverlayMargin(View overlay, int size) {
        ViewGroup.LayoutParams params = overlay.getLayoutParams();
        params.width = size;
        params.height = size;
        overlay.setLayoutParams(params);
    }

    public final boolean onLongClick(View view) {
        if (adapter.readOnly) {
            return false;
        } else {
            MenuDialogFragment dialog = new MenuDialogFragment(view.getContext());
            dialog.itemClickListener = new FavoriteMenuListener(this, view);
            ContextMenu menu = dialog.menu;
            (new MenuInflater(view.getContext())).inflate(2131886090, menu);
            menu.setHeaderTitle(this.page.getName());
            EventBus.post(new FragmentHolder(dialog));
            return true;
        }
    }

    public final void onClick(View view) {
        // A fresh state is passed to recordOpenedPage as a click without finishing the batch, and
        // is then handed to analytics.
        SyncState state = new SyncState();
        PagesAdapter.recordOpenedPage(state, this.page, true, false);
        AppServices.getAnalytics().onPageStateChanged(state);
        AppServices.getAnalytics().onItemClick(new FavoriteEventKey(this.page, AnalyticsEventType.CLICK));
        NavigationParamsBuilder builder = NavigationRequest.builder();
        // The page's name, not a separate URL field, is what gets opened.
        builder.url = page.getName();
        builder.storageMode = TabPosition.PERSISTENT;
        builder.ownerState = TabOpenSource.Favorite;
        builder.tabPosition = TabPlacement.AFTER_ACTIVE_TAB;
        builder.open();
        // The action listener is optional, so it is notified only when one is set.
        if (this.adapter.actionListener != null) {
            this.adapter.actionListener.update();
        }

    }

    protected final void onPageBound(FavoriteItem page, boolean animated) {
        // After the base hook, the thumbnail is loaded into the image view at edgeMargin by
        // edgeMargin pixels with the span count. The animated flag passes through from the caller,
        // so only item events can animate it.
        super.onPageBound(page, animated);
        ((FavoritesManager)AppServices.getSavedPages()).loadThumbnail((ImageView)this.thumbnail, page, this.sizes.edgeMargin, this.sizes.edgeMargin, this.sizes.spanCount, animated);
    }

    /**
     * Every bind ends here, so a rebound holder starts from the unselected look even if a
     * selection animation was half finished.
     */
    protected final void showView() {
        super.showView();
        this.resetAnimations();
    }

    private void resetAnimations() {
        // Listeners are cleared before cancelling, so a pending hide or pivot-reset listener
        // cannot fire on a view that is being reset.
        this.overlay.animate().setListener(null).cancel();
        this.overlay.setVisibility(View.GONE);
        this.overlay.setAlpha(0.0F);
        this.thumbnail.animate().setListener(null).cancel();
        // A top-left pivot with scale 1 on both axes is the unselected state that the selection
        // animation starts from.
        this.thumbnail.setPivotX(0.0F);
        this.thumbnail.setPivotY(0.0F);
        this.thumbnail.setScaleX(1.0F);
        this.thumbnail.setScaleY(1.0F);
    }

    public final void animateSelection(boolean isSelected) {
        super.animateSelection(isSelected);
        if (isSelected) {
            // selected
            Point offset = FolderPreview.computeOffset(this.thumbnailSize, (int)(this.thumbnailSize * 0.33333334F));
            this.overlay.setVisibility(View.VISIBLE);
            // Alpha is reset to 0 so the fade-in always starts from transparent, even after an
            // interrupted fade-out.
            this.overlay.setAlpha(0.0F);
            this.thumbnail.setPivotX(offset.x);
            this.thumbnail.setPivotY(offset.y);
            this.overlay.animate().alpha(1.0F).setListener(null).start();
            this.thumbnail.animate().scaleX(0.33333334F).scaleY(0.33333334F).setListener(null).start();
        } else if (this.overlay.getVisibility() != View.VISIBLE) {
            this.resetAnimations();
        } else {
            // hide overlay
            this.overlay.animate().alpha(0.0F).setListener(new HideViewListener(this)).start();
            this.thumbnail.animate().scaleX(1.0F).scaleY(1.0F).setListener(new ResetPivotListener(this)).start();
        }

    }

}
