/*
 * Base for the saved-pages service. It holds the thumbnail size and a saved_pages directory under
 * the app data directory, runs work through a deferred runner, and searches the favorite folder
 * tree. init must run with a context before the sizes and directory are used. destroy marks the
 * manager destroyed and finishes the runner. Thumbnail requests fetch through the entry's tab when
 * there is one; a successful fetch, or no tab at all, ends in storeThumbnail.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.chromium.base.PathUtils;

public abstract class SavedPagesManager {
    protected final DeferredRunner executor = new DeferredRunner();
    private final int titleResId;
    public int thumbnailSize;
    public String savedPagesDir;
    private boolean destroyed = false;

    protected SavedPagesManager() {
        this.titleResId = 2131296384;
    }

    protected final void init(Context context) {
        Resources resources = context.getResources();
        this.thumbnailSize = resources.getDimensionPixelSize(2131427474);
        // Subclasses receive the cell size and thumbnail size once both are read from resources.
        this.onSizeChanged(resources.getDimensionPixelSize(2131427473), this.thumbnailSize);
        this.savedPagesDir = PathUtils.getDataDirectory() + File.separator + "saved_pages";
        File dir = new File(this.savedPagesDir);
        // The directory is created only when it does not already exist.
        if (!dir.exists()) {
            AppInfo.createDirectory(dir);
        }

        String title = resources.getString(this.titleResId);
        String text = resources.getString(2131296385);
        this.setLabels(title, text);
    }

    protected final void destroy() {
        MainThread.init();
        this.destroyed = true;
        this.executor.finish();
    }

    protected abstract void onSizeChanged(int cellSize, int thumbnailSize);

    protected abstract void setLabels(String title, String text);

    public abstract void onAttach(Context context);

    public abstract FavoriteFolder getRootFolder();

    public abstract FavoriteFolder getCurrentFolder();

    public abstract FavoriteFolder getVisibleFolder();

    public abstract void onPageReplaced(FavoriteItem oldPage, FavoriteItem newPage);

    public abstract void refresh();

    /**
     * Returns whatever the runner gives back for the task, whether it ran now or was queued.
     */
    public final Runnable submit(Runnable task) {
        MainThread.init();
        return this.executor.runOrQueue(task);
    }

    public abstract void onPageAdded(FavoriteItem page);

    public abstract void onPageInserted(FavoriteItem page, FavoriteFolder folder, int index);

    public abstract void onFolderChanged(FavoriteFolder folder);

    /**
     * Searches only the visible folder's direct children and returns null when there is no visible
     * folder. The result is cast to SavedPageItem, so the id must belong to one.
     */
    public final SavedPageItem findPageById(long id) {
        FavoriteFolder folder = this.getVisibleFolder();
        return folder != null ? (SavedPageItem) folder.getChildById(id) : null;
    }

    /**
     * Depth-first search that returns the first match. The folder itself is tested first, then its
     * children in order, recursing into subfolders.
     */
    public final FavoriteItem findPage(PageFilter filter, FavoriteFolder folder) {
        FavoriteItem page;
        if (filter.matches(folder)) {
            page = folder;
        } else {
            page = null;

            for (int i = 0; i < folder.getChildCount(); ++i) {
                if (folder.getChild(i).isFolder()) {
                    // A subfolder with no match leaves page null, so the loop moves on to the next
                    // child.
                    page = this.findPage(filter, (FavoriteFolder) folder.getChild(i));
                } else {
                    page = folder.getChild(i);
                    if (!filter.matches(page)) {
                        page = null;
                    }
                }

                if (page != null) {
                    break;
                }
            }
        }

        return page;
    }

    /**
     * Collects every matching non-folder item in depth-first order. Folders are searched through
     * but are not themselves tested or added.
     */
    public final List<FavoriteItem> findPages(PageFilter filter, FavoriteFolder folder) {
        List<FavoriteItem> pages = new ArrayList<>();

        for (int i = 0; i < folder.getChildCount(); ++i) {
            if (folder.getChild(i).isFolder()) {
                pages.addAll(this.findPages(filter, (FavoriteFolder) folder.getChild(i)));
            } else {
                FavoriteItem page = folder.getChild(i);
                if (filter.matches(page)) {
                    pages.add(page);
                }
            }
        }

        return pages;
    }

    public abstract void updateLabels(String title, String url);

    public final void requestThumbnail(UrlEntry entry) {
        Tab2 tab = entry.tab;
        // With no tab to fetch from, the labels are stored and the entry posted right away.
        if (tab != null) {
            tab.fetchIcon(entry.url, new SavedPageThumbnailSink(this, entry));
        } else {
            storeThumbnail(entry);
        }

    }

    static void storeThumbnail(UrlEntry entry) {
        AppServices.getSavedPages().updateLabels(entry.title, entry.url);
        EventBus.post(new ValueHolder(entry));
    }


}
