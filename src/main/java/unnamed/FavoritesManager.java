/*
 * SavedPagesManager backed by the native Favorites store. onAttach registers a
 * FavoritesReadyObserver; once the store has loaded, that observer builds devicesRoot and
 * localRoot and swaps in a FavoritesChangeObserver. Edit methods such as insert, replace, import
 * and remove call the native store, while the change observer updates the Java tree from the
 * store's events. Thumbnails are loaded through an ImageLoadQueue whose tasks are looked up by
 * image view.
 */
package unnamed;

import com.opera.android.R;
import android.content.Context;
import android.widget.ImageView;

import com.opera.android.op.Favorite;
import com.opera.android.op.Favorites;
import com.opera.android.op.FavoritesObserver;
import com.opera.android.op.Folder;
import com.opera.android.op.GURL;
import com.opera.android.op.SavedPage;

public final class FavoritesManager extends SavedPagesManager {
    /**
     * Holds whichever observer is currently registered: the ready observer until loading finishes,
     * then the change observer.
     */
    FavoritesObserver observer;
    Favorites favorites;
    /**
     * Queue shared by all thumbnail loads; its tasks map is looked up by ImageView, so a view's
     * pending load can be found and replaced.
     */
    private final ImageLoadQueue thumbnailCache = new ImageLoadQueue();
    /**
     * Both roots stay null until FavoritesReadyObserver.OnLoaded runs. localRoot is a direct child
     * of devicesRoot.
     */
    FolderItem localRoot, devicesRoot;

    /**
     * Wraps the given favorite in the matching model item.
     */
    public final FavoriteItem createItem(Favorite favoriteItem) {
        // The bookmarks-folder check must come before the parent-id-0 check, or that folder would
        // become a RootFolderItem. Leaf items under a local parent become NativeFavoriteItem; all
        // others become FavoriteItem3.
        FavoriteItem result = null;

        if (favoriteItem.IsFolder()) {
            if (favoriteItem.equals(favorites.bookmarks_folder())) {
                result = new FolderWrapper((Folder) favoriteItem);
            } else if (favoriteItem.parent() == 0) {
                result = new RootFolderItem((Folder) favoriteItem);
            } else {
                result = new FolderItem((Folder) favoriteItem);
            }
        } else {
            // Saved pages are checked before the local-parent test, so a saved page in a local
            // folder still becomes a SavedPageItem.
            if (favoriteItem.IsSavedPage()) {
                result = new SavedPageItem((SavedPage) favoriteItem);
            } else if (favorites.IsLocal(favoriteItem.parent())) {
                result = new NativeFavoriteItem(favoriteItem);
            } else {
                result = new FavoriteItem3(favoriteItem);
            }
        }
        return result;
    }

    /**
     * getUrl supplies the favorite's thumbnail path and getName the page URL. Without force, the
     * call returns early when the view's tag already holds an equal request. A task already queued
     * for the view is replaced only if it differs from the new one.
     */
    final void loadThumbnail(ImageView imageView, FavoriteItem favoriteItem, int width, int height, int inset, boolean force) {
        String thumbnailPath = favoriteItem.getUrl();
        String url = favoriteItem.getName();

        ImageLoadQueue imageLoadQueue = thumbnailCache;

        MainThread.init();
        ImageRequest imageRequest = new ImageRequest(thumbnailPath, url, width, height, inset);

        if (!force) {
            Object tag = imageView.getTag(R.id.id_thumbnail_request);
            // Example: rebinding the same favorite at the same size builds an equal request, so a
            // call without force returns here and the current image stays.
            boolean pending = tag instanceof ImageRequest && imageRequest.equals(tag);
            if (pending) {
                return;
            }
        }
        // The tag is cleared whenever a load goes ahead, so a stale request cannot make a later
        // call skip.
        imageView.setTag(R.id.id_thumbnail_request, null);

        ThumbnailTask existing = imageLoadQueue.tasks.get(imageView);
        if (existing == null) {
            imageLoadQueue.enqueue(new ThumbnailTask(imageLoadQueue, imageView, imageRequest));
            return;
        }

        ThumbnailTask replacement = new ThumbnailTask(imageLoadQueue, imageView, imageRequest);

        // An equal task is left running, so the same image is not queued twice for one view.
        if (!(existing.equals(replacement))) {
            imageLoadQueue.dequeue(existing);
            imageLoadQueue.enqueue(replacement);
        }
    }

    /**
     * Depth-first search that checks parentFolder's direct children first, then recurses into each
     * child folder in order. It returns the first match, or null. parentFolder itself is never
     * matched.
     */
    static FavoriteFolder findFolder(FavoriteFolder parentFolder, long id) {
        FavoriteFolder folderFound = (FavoriteFolder) parentFolder.getChildById(id);
        if (folderFound == null) {
            for (FavoriteItem item : parentFolder) {
                if (item.isFolder()) {
                    folderFound = findFolder((FavoriteFolder) item, id);
                    if (folderFound != null) {
                        break;
                    }
                }
            }
        }
        return folderFound;
    }

    @Override
    public final void onAttach(Context context) {
        favorites = Favorites.instance();

        init(context);
        favorites.SetSavedPageDirectory(savedPagesDir);

        observer = new FavoritesReadyObserver(this);

        favorites.AddObserver(observer);

        // If the store was already ready before the observer was added, the callbacks are replayed
        // by hand so migration and tree building still run. OnLoaded is replayed only when the
        // store is both ready and loaded.
        if (favorites.IsReady()) {
            observer.OnReady();
            if (favorites.IsLoaded()) {
                observer.OnLoaded();
            }
        }
    }

    @Override
    protected final void setLabels(String bookmarks, String savedPages) {
        favorites.SetBookmarksFolderTitle(bookmarks);
        favorites.SetSavedPagesTitle(savedPages);
    }

    @Override
    protected final void onSizeChanged(int width, int height) {
        favorites.SetRequestGraphicsSizes(width, height);
    }

    @Override
    public final FavoriteFolder getRootFolder() {
        return localRoot;
    }

    @Override
    public final FavoriteFolder getCurrentFolder() {
        return devicesRoot;
    }

    @Override
    public final void onPageReplaced(FavoriteItem oldFavorite, FavoriteItem newFavorite) {
        // Three cases. A folder dropped on a folder merges into the old one. A folder dropped on
        // an item takes that item into the folder. An item dropped on an item wraps both in a new
        // native folder.
        if (newFavorite.isFolder()) {
            if (oldFavorite.isFolder()) {
                FavoriteFolder oldFolder = (FavoriteFolder) oldFavorite;
                FavoriteFolder newFolder = (FavoriteFolder) newFavorite;

                CharSequence oldTitle;
                CharSequence newTitle;

                oldTitle = oldFolder.getTitle();
                newTitle = newFolder.getTitle();
                // The old folder keeps its title unless that title is empty and the new folder has
                // one; all of the new folder's native children are then added to it.
                if (oldTitle.length() == 0 && (newTitle.length() > 0)) {
                    oldFolder.setTitle(newTitle.toString());
                }
                ((FolderItem) oldFolder).getFolder().AddAll(((FolderItem) newFolder).getFolder());
                return;
            } else {
                FolderItem folderItem = (FolderItem) newFavorite;
                FavoriteFolder parent = oldFavorite.parent;
                int oldIndex = parent.indexOf(oldFavorite);

                // Example: the old item at index 3 with the new folder directly before it at index
                // 2 gives insertIndex 2; otherwise the index stays 3. The old item is placed at
                // index 0 of the folder first.
                int insertIndex = (oldIndex <= 0 || parent.getChild(oldIndex - 1) != newFavorite) ? oldIndex : oldIndex - 1;
                onPageInserted(oldFavorite, folderItem, 0);
                ((FolderItem) parent).getFolder().Add(insertIndex, folderItem.getFolder());
                return;
            }
        } else {
            int index = oldFavorite.parent.indexOf(oldFavorite);
            // A new untitled native folder is created in the store at the old item's index, and
            // the old favorite is added before the new one.
            Folder folder = favorites.CreateFolder(index, "");

            folder.Add(((NativeFavoriteItem) oldFavorite).getFavorite());
            folder.Add(((NativeFavoriteItem) newFavorite).getFavorite());
        }
    }

    @Override
    public final void updateLabels(String identifier, String location) {
        // The location's scheme is converted by UrlUtils before wrapping; appending at Size() puts
        // the new favorite last in the local root.
        GURL url = new GURL(UrlUtils.chromeToOperaScheme(location));
        favorites.CreateFavorite(localRoot.getFolder(), localRoot.getFolder().Size(), identifier, url);
    }

    @Override
    public final void onFolderChanged(FavoriteFolder launchItem) {
        // The new folder is appended to the local root, then read back as the Java localRoot's
        // last child. This relies on the Java tree already holding it when CreateFolder returns.
        // Each of launchItem's children is then copied in order by URL and title.
        favorites.CreateFolder(localRoot.getFolder().Size(), launchItem.getTitle());

        FolderItem folderItem = (FolderItem) localRoot.getChild(localRoot.getFolder().Size() - 1);
        for (FavoriteItem favoriteItem : launchItem) {
            GURL url = new GURL(favoriteItem.getName());
            favorites.CreateFavorite(folderItem.getFolder(), folderItem.getFolder().Size(), favoriteItem.getTitle(), url);
        }
    }

    @Override
    public final FavoriteFolder getVisibleFolder() {
        // Each call wraps the native saved-pages folder in a new FolderItem, which rebuilds child
        // items for the whole subtree; it returns null when the store has no such folder.
        Folder folder = favorites.saved_pages();

        return folder != null ? new FolderItem(folder) : null;
    }

    @Override
    public final void onPageInserted(FavoriteItem inserted, FavoriteFolder targetParent, int destIndex) {
        // Folders are added by their native Folder. Any other item is cast to NativeFavoriteItem
        // and added by its Favorite.
        if (inserted.isFolder()) {
            ((FolderItem) targetParent).getFolder().Add(destIndex, ((FolderItem) inserted).getFolder());
        } else {
            ((FolderItem) targetParent).getFolder().Add(destIndex, ((NativeFavoriteItem) inserted).getFavorite());
        }
    }

    @Override
    public final void onPageAdded(FavoriteItem startPage) {
        // Only the native store is edited here; the Java tree changes only if the store reports
        // the removal through FavoritesChangeObserver.OnRemoved.
        favorites.Remove(startPage.getId());
    }

    @Override
    public final void refresh() {
        // favorites is null until onAttach runs, and flushing is skipped until the store has
        // loaded.
        if (favorites != null && favorites.IsLoaded()) {
            favorites.Flush();
        }
    }
}
