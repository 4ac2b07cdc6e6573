/*
 * Base holder that binds one favorite item at a time. It subscribes as the item's listener while
 * bound and unsubscribes on rebind or unbind. Subclasses draw the item in onPageBound; item events
 * redraw it and structure changes unbind it.
 */
package unnamed;

import android.view.View;

abstract class PageViewHolder extends ItemHolder implements FavoriteItemListener {
    /**
     * Count, across all instances, of holders subscribed to an item. It goes up on bind and down
     * on unbind.
     */
    private static int boundCount = 0;
    public FavoriteItem page;

    PageViewHolder(View itemView, int thumbnailResId, int thumbnailSize) {
        super(itemView, thumbnailResId, thumbnailSize);
    }

    protected void bindPage(FavoriteItem item) {
        // Binding the same item again does nothing, so repeated binds never add duplicate
        // listeners or double the count.
        if (this.page != item) {
            if (this.page != null) {
                this.page.removeListener(this);
                --boundCount;
            }

            this.page = item;
            if (this.page != null) {
                this.page.addListener(this);
                ++boundCount;
            }

            if (this.page != null) {
                this.onPageBound(this.page, false);
            }

            // This also runs when unbinding to null, so an unbound holder's view is still made
            // visible.
            this.showView();
        }
    }

    protected void showView() {
        this.itemView.setVisibility(View.VISIBLE);
    }

    protected void onPageBound(FavoriteItem page, boolean animated) {

    }

    @Override
    public final void onItemEvent(FavoriteItem item, int event) {
        // Only UPDATED events rebind with animation.
        boolean animated = event == FavoriteEvents.UPDATED;
        // Redraws the page this holder currently has bound, not the item passed with the event.
        this.onPageBound(this.page, animated);
    }

    @Override
    public final void onStructureChanged() {
        this.bindPage(null);
    }
}
