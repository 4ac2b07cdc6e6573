/*
 * Wraps a native Folder as a FavoriteFolder. The constructor creates a child item for each native
 * child through FavoritesManager.createItem, which recurses through subfolders. Getters read the
 * native folder and fall back to "", -1, null or a zero date once notifyChildrenChanged has
 * cleared it.
 */
package unnamed;

import com.opera.android.op.Folder;

import java.util.Date;

class FolderItem extends FavoriteFolder {
    protected Folder folder;

    public FolderItem(Folder folder) {
        this.folder = folder;
        for (int i = 0; i < this.folder.Size(); i++) {
            insertChild(i, ((FavoritesManager) AppServices.getSavedPages()).createItem(this.folder.Child(i)));
        }
    }

    @Override
    public String getTitle() {
        return this.folder != null ? this.folder.title() : "";
    }

    @Override
    public void setTitle(String title) {
        if (this.folder != null) {
            this.folder.SetTitle(title);
        }
    }

    @Override
    public long getId() {
        return this.folder != null ? this.folder.id() : -1;
    }

    final Folder getFolder() {
        return this.folder;
    }

    /**
     * getUrl returns the folder's thumbnail path; the page URL spec comes from getName.
     */
    @Override
    public String getUrl() {
        if (this.folder != null) {
            return this.folder.thumbnail_path();
        }
        return null;
    }

    @Override
    public String getName() {
        return this.folder != null ? this.folder.url().spec() : "";
    }

    @Override
    public Date getDate() {
        return this.folder != null ? new Date(this.folder.last_modified().ToJavaTime()) : new Date(0);
    }

    @Override
    final void notifyChildrenChanged() {
        // The native folder is cleared before the base notification, so any getter called during
        // that notification already returns the fallback values.
        this.folder = null;
        super.notifyChildrenChanged();
    }
}
