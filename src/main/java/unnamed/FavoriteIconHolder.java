/*
 * Holder for a favorite's thumbnail tile; binding a page runs the base binding first, then asks
 * FavoritesManager to load that page's thumbnail into the tile.
 */
package unnamed;

import com.opera.android.R;
import android.view.View;
import android.widget.ImageView;

public final class FavoriteIconHolder extends PageViewHolder {
    public final int thumbnailMode;

    FavoriteIconHolder(View view, int thumbnailSize, int thumbnailMode) {
        super(view, R.id.favorite_thumbnail, thumbnailSize);
        this.thumbnailMode = thumbnailMode;
    }

    @Override
    public final void onPageBound(FavoriteItem pageItem, boolean updated) {
        // The loadThumbnail call below passes thumbnailSize as both width and height, so the
        // request is square. It passes updated as force, which makes loadThumbnail skip its
        // same-request check after an update.
        super.onPageBound(pageItem, updated);
        ((FavoritesManager) AppServices.getSavedPages()).loadThumbnail((ImageView) this.thumbnail, pageItem, this.thumbnailSize, this.thumbnailSize, this.thumbnailMode, updated);
    }
}
