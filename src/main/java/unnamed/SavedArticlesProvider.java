/*
 * Builds a feed section of up to eight saved downloads, newest first, from a static id list
 * persisted through NewsFeedStore. SavedArticleListener, registered in the constructor, updates
 * that list and calls reload, and loadSavedIds replaces it with the stored copy. Thumbnails are
 * cached per id in drawableCache, only for ids in the list, and are removed along with them.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class SavedArticlesProvider extends BaseFeedProvider {
    /**
     * Shared by all instances, with index 0 the most recent; every change is written back with
     * setDownloadFeedsList.
     */
    static List<Long> savedIds = new LinkedList<Long>();
    private final BrowserDownloadManager articleStore;
    private DownloadListener downloadListener;
    static final Map<Long, Drawable> drawableCache = new HashMap<Long, Drawable>();

    static void forgetDownload(DownloadEntry entry) {
        // Boxing with Long.valueOf makes this remove(Object) rather than remove(int index).
        savedIds.remove(Long.valueOf(entry.id));
        NewsFeedStore.setDownloadFeedsList(savedIds);
        drawableCache.remove(Long.valueOf(entry.id));
    }

    static void rememberDownload(DownloadEntry entry) {
        long id = entry.id;
        // Duplicate ids are ignored, so completing the same download twice leaves one entry.
        if (!savedIds.contains(id)) {
            savedIds.add(0, Long.valueOf(id));
            NewsFeedStore.setDownloadFeedsList(savedIds);
        }
    }

    public SavedArticlesProvider(BrowserDownloadManager articleStore, FeedKey section) {
        super(section);
        this.downloadListener = new SavedArticleListener(this);
        this.articleStore = articleStore;
        this.articleStore.addListener(this.downloadListener);
    }

    public static void loadSavedIds() {
        savedIds = NewsFeedStore.getDownloadFeedsList();
    }

    public static Drawable getDrawable(long articleId) {
        return drawableCache.get(articleId);
    }

    public static void cacheDrawable(long articleId, Drawable drawable) {
        // Drawables for ids not in the list are not cached.
        if (savedIds.contains(articleId)) {
            drawableCache.put(articleId, drawable);
        }
    }

    @Override
    public final boolean accepts(FeedLoadType type) {
        return type == FeedLoadType.REFRESH || type == FeedLoadType.RELOAD || type == FeedLoadType.PROVIDER;
    }

    @Override
    protected final FetchState loadItems(CacheKey request) {
        List<DownloadEntry> items = new ArrayList<DownloadEntry>();
        // Ids whose download is no longer found are skipped and do not count toward the limit;
        // iteration stops once 8 entries are collected.
        for (Long savedId : savedIds) {
            DownloadEntry item = this.articleStore.findDownloadById((long) savedId);
            if (item == null) {
                continue;
            }
            items.add(item);
            if (items.size() < 8) continue;
            break;
        }
        List<ImpressionTracker> result = new ArrayList<ImpressionTracker>();
        FetchParams insertPolicy = FetchParams.empty();
        int viewType = ItemType.EMPTY;
        // An empty list still yields a section, with EMPTY layout and empty params; a non-empty
        // one is INSERTED, at offset 3 when the request came from reload.
        if (!items.isEmpty()) {
            insertPolicy = request.key == FeedLoadType.PROVIDER ? FetchParams.byOffset(3) : insertPolicy;
            viewType = ItemType.INSERTED;
        }
        ViewSpec listSection = new ViewSpec();
        listSection.type = 3;
        listSection.layout = viewType;
        listSection.params = insertPolicy;
        listSection.presenter = new TopicListSection(this, items);
        result.add(listSection.build());
        return new FetchState(request.key, result, 0);
    }

    @Override
    public final void onClear(FeedItemBase presenter) {
        // Clearing empties the ids and the drawable cache and persists the empty list.
        savedIds.clear();
        NewsFeedStore.setDownloadFeedsList(savedIds);
        drawableCache.clear();
    }

    @Override
    public final void onActiveChanged(boolean active) {
        super.onActiveChanged(active);
        this.articleStore.removeListener(this.downloadListener);
    }
}
