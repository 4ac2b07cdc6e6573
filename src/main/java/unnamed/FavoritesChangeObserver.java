/*
 * Keeps the Java folder tree held by FavoritesManager in step with native favorites events. Each
 * callback first maps a parent id to a folder: 0 means devicesRoot, the local root's id means
 * localRoot, and other ids are looked up among localRoot's direct children, then searched
 * recursively under devicesRoot. Events whose folder or item cannot be found are dropped.
 * Additions wrap the native favorite with createItem, removals detach the item and post an event,
 * moves reorder or relocate it, and changes fire title, URL or thumbnail notifications.
 */
package unnamed;

import com.opera.android.op.FavoritesObserver;

public final class FavoritesChangeObserver extends FavoritesObserver {
    final FavoritesManager owner;

    protected FavoritesChangeObserver(FavoritesManager favoritesManager) {
        this.owner = favoritesManager;
    }

    /**
     * OnReady and OnLoaded do nothing here, because FavoritesReadyObserver.OnLoaded registers this
     * observer only after the store has loaded.
     */
    @Override // com.opera.android.op.FavoritesObserver
    public final void OnReady() {
    }

    @Override // com.opera.android.op.FavoritesObserver
    public final void OnLoaded() {
    }

    @Override // com.opera.android.op.FavoritesObserver
    public final void OnAdded(long id, long parentId, int index) {
        FavoriteFolder folder;
        if (parentId == 0) {
            folder = owner.devicesRoot;
        } else if (parentId == owner.localRoot.getId()) {
            folder = owner.localRoot;
        } else {
            folder = (FavoriteFolder) owner.localRoot.getChildById(parentId);
            if (folder == null) {
                folder = FavoritesManager.findFolder(owner.devicesRoot, parentId);
            }
        }
        // The getChildById check skips ids already present, so a repeated add event does not
        // insert a duplicate.
        if (folder != null && folder.getChildById(id) == null) {
            folder.addChild(index, owner.createItem(owner.favorites.GetFavorite(id)));
        }
    }

    @Override // com.opera.android.op.FavoritesObserver
    public final void OnRemoved(long id, long parentId, int index, boolean isFolder) {
        FavoriteFolder folder;
        if (parentId == 0) {
            folder = owner.devicesRoot;
        } else if (parentId == owner.localRoot.getId()) {
            folder = owner.localRoot;
        } else {
            folder = (FavoriteFolder) owner.localRoot.getChildById(parentId);
            if (folder == null) {
                folder = FavoritesManager.findFolder(owner.devicesRoot, parentId);
            }
        }
        if (folder != null) {
            FavoriteItem child = folder.getChildById(id);
            if (child != null) {
                // In FolderItem and NativeFavoriteItem, notifyChildrenChanged drops the native
                // reference, so later getters on the removed item return defaults such as "" or
                // -1. A PageHolder wrapping the removed item is then posted on the event bus.
                folder.removeChild(child);
                child.notifyChildrenChanged();
                EventBus.post(new PageHolder(child));
            }
        }
    }

    @Override // com.opera.android.op.FavoritesObserver
    public final void OnMoved(long id, long oldParentId, int oldIndex, long newParentId, int newIndex) {
        FavoriteFolder oldFolder;
        FavoriteFolder newFolder;

        if (oldParentId == 0) {
            oldFolder = owner.devicesRoot;
        } else if (oldParentId == owner.localRoot.getId()) {
            oldFolder = owner.localRoot;
        } else {
            oldFolder = (FavoriteFolder) owner.localRoot.getChildById(oldParentId);
            if (oldFolder == null) {
                oldFolder = FavoritesManager.findFolder(owner.devicesRoot, oldParentId);
            }
        }

        if (newParentId == 0) {
            newFolder = owner.devicesRoot;
        } else if (newParentId == owner.localRoot.getId()) {
            newFolder = owner.localRoot;
        } else {
            newFolder = (FavoriteFolder) owner.localRoot.getChildById(newParentId);
            if (newFolder == null) {
                newFolder = FavoritesManager.findFolder(owner.devicesRoot, newParentId);
            }
        }

        // If both ids resolve to the same folder, the item is reordered in place. If they resolve
        // to different folders, it is removed and then added at newIndex. If either folder is
        // missing, nothing changes.
        if (oldFolder != null && oldFolder == newFolder) {
            FavoriteItem item = oldFolder.getChildById(id);
            // Positions after the local root's slot in the devices root shift down by one
            if (oldFolder == owner.devicesRoot && newIndex > owner.favorites.devices_root().IndexOf(owner.favorites.local_root().id())) {
                newIndex--;
            }
            if (item != null) {
                oldFolder.moveChild(item, newIndex);
            }
        } else if (oldFolder != null && newFolder != null) {
            FavoriteItem item = oldFolder.getChildById(id);
            if (item != null) {
                oldFolder.removeChild(item);
                newFolder.addChild(newIndex, item);
            }
        }
    }

    @Override // com.opera.android.op.FavoritesObserver
    public final void OnChanged(long id, long parentId, long changeMask) {
        FavoriteFolder folder;
        if (parentId == 0) {
            folder = owner.devicesRoot;
        } else if (parentId == owner.localRoot.getId()) {
            folder = owner.localRoot;
        } else {
            folder = (FavoriteFolder) owner.localRoot.getChildById(parentId);
            if (folder == null) {
                folder = FavoritesManager.findFolder(owner.devicesRoot, parentId);
            }
        }
        if (folder != null) {
            FavoriteItem child = folder.getChildById(id);
            if (child == null) {
                return;
            }
            // Each mask bit is tested separately, so one event can fire several notifications. A
            // URL bit is ignored when the item is a folder.
            if ((FavoritesObserver.OnChangedMask.TITLE_CHANGED.swigValue() & changeMask) != 0) {
                child.notifyTitleChanged();
            }
            if (!child.isFolder() && (FavoritesObserver.OnChangedMask.URL_CHANGED.swigValue() & changeMask) != 0) {
                child.notifyUrlChanged();
            }
            if ((FavoritesObserver.OnChangedMask.THUMBNAIL_CHANGED.swigValue() & changeMask) != 0) {
                child.notifyUpdated();
            }
        }
    }
}
