/*
 * Wraps a native Favorite as a FavoriteItem. As in FolderItem, getUrl returns the thumbnail path
 * and getName the page URL. Every accessor falls back to "", -1 or false once
 * notifyChildrenChanged has dropped the favorite.
 */
package unnamed;

import com.opera.android.op.Favorite;
import com.opera.android.op.GURL;

class NativeFavoriteItem extends FavoriteItem {
    protected Favorite favorite;

    public NativeFavoriteItem(Favorite favorite) {
        this.favorite = favorite;
    }

    @Override
    public String getTitle() {
        return this.favorite != null ? this.favorite.title() : "";
    }

    @Override
    public void setTitle(String title) {
        if (this.favorite != null) {
            this.favorite.SetTitle(title);
        }
    }

    @Override
    public long getId() {
        return this.favorite != null ? this.favorite.id() : -1;
    }

    final Favorite getFavorite() {
        return this.favorite;
    }

    public boolean isPartnerContent() {
        return this.favorite != null && this.favorite.IsPartnerContent();
    }

    public int getPartnerId() {
        if (this.favorite != null) {
            return this.favorite.PartnerId();
        }
        return -1;
    }

    @Override
    public String getUrl() {
        return this.favorite != null ? this.favorite.thumbnail_path() : "";
    }

    @Override
    public String getName() {
        return this.favorite != null ? this.favorite.url().spec() : "";
    }

    /**
     * The string is wrapped in a GURL and goes through updateUrl.
     */
    public void setUrl(String url) {
        updateUrl(new GURL(url));
    }

    public void updateUrl(GURL gURL) {
        if (this.favorite != null) {
            // When the URL differs under UrlUtils.urlsEqual, the stored thumbnail for this id is
            // cleared first. An equal URL keeps the thumbnail but is still written.
            if (!UrlUtils.urlsEqual(gURL.spec(), getName())) {
                ((FavoritesManager) AppServices.getSavedPages()).favorites.ClearThumbnail(getId());
            }
            this.favorite.SetURL(gURL);
        }
    }

    @Override
    final void notifyChildrenChanged() {
        this.favorite = null;
        super.notifyChildrenChanged();
    }
}
