/*
 * Observer that FavoritesManager.onAttach registers to wait for the native store. When the store
 * is ready, it imports the old favorites once, guarded by a settings flag, and disables bookmarks.
 * When the store has loaded, it builds the manager's root folders and hands over to a
 * FavoritesChangeObserver. Add, remove, move and change events that arrive before then are
 * ignored.
 */
package unnamed;

import com.opera.android.op.FavoritesHelper;
import com.opera.android.op.FavoritesObserver;

public final class FavoritesReadyObserver extends FavoritesObserver {
    final FavoritesManager owner;

    protected FavoritesReadyObserver(FavoritesManager favoritesManager) {
        this.owner = favoritesManager;
    }

    @Override // com.opera.android.op.FavoritesObserver
    public final void OnReady() {
        SettingsManager settings = AppServices.getSettings();
        boolean migrated = settings.getBoolean("old_favorites_migrated");

        if (!migrated) {
            FavoritesHelper.ImportFromCollection();
            // The flag is written only after the import call returns, so later ready events skip
            // the import.
            settings.putBoolean("old_favorites_migrated", true);
        }
        FavoritesHelper.SetBookmarksEnabled(false);
    }

    @Override // com.opera.android.op.FavoritesObserver
    public final void OnAdded(long id, long parentId, int index) {
    }

    @Override // com.opera.android.op.FavoritesObserver
    public final void OnRemoved(long id, long parentId, int index, boolean isFolder) {
    }

    @Override // com.opera.android.op.FavoritesObserver
    public final void OnMoved(long id, long oldParentId, int oldIndex, long newParentId, int newIndex) {
    }

    @Override // com.opera.android.op.FavoritesObserver
    public final void OnChanged(long id, long parentId, long changedMask) {
    }

    @Override // com.opera.android.op.FavoritesObserver
    public final void OnLoaded() {
        // This observer is unregistered before the tree is built. The devicesRoot constructor
        // creates the whole tree through createItem, and localRoot is then found among its direct
        // children by the native local root id.
        owner.favorites.RemoveObserver(this);

        owner.devicesRoot = new FolderItem(owner.favorites.devices_root());
        owner.localRoot = (FolderItem) owner.devicesRoot.getChildById(owner.favorites.local_root().id());

        owner.observer = new FavoritesChangeObserver(owner);
        owner.favorites.AddObserver(owner.observer);
        owner.destroy();
    }
}
