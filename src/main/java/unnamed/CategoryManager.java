/*
 * A singleton that holds the protected category ids, the listeners told after a manifest load, and
 * the handle of the request in flight. loadCategories chains the fetch through
 * RequestHeaderAppender, NonDefaultCategoryFilter, CategoryLoadCallback, CategoryErrorCallback and
 * CategoryCancelAction, several of which clear pendingRequest on this instance. The static list
 * helpers serve CategoryLoadCallback when it merges and reorders categories. The stored order
 * itself lives in NewsFeedStore.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.api.DashboardService;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Keeps the ordered list of news categories and loads the category manifest from the server.
 */
public class CategoryManager {
    private static final String TAG = CategoryManager.class.getSimpleName();
    private static final CategoryManager INSTANCE = new CategoryManager();
    /**
     * Protected ids are forced to subscribed and kept first by CategoryLoadCallback, and
     * moveCategory refuses moves whose lower index holds one.
     */
    private static final Set<String> PROTECTED_IDS = new HashSet<>();
    private static final Set<String> PROTECTED_IDS_SNAPSHOT;

    static {
        PROTECTED_IDS.add(FeedConfig.HEADLINES.key);
        PROTECTED_IDS.add(FeedConfig.MAIN.key);
        PROTECTED_IDS.add(FeedConfig.SOCIAL.key);
        PROTECTED_IDS.add(FeedConfig.HOT.key);
        PROTECTED_IDS.add("video");
        PROTECTED_IDS.add(FeedConfig.LOCAL.key);
        // The snapshot is filled from PROTECTED_IDS once during class initialization, and both
        // sets are written only in this block.
        PROTECTED_IDS_SNAPSHOT = new HashSet<>();
        PROTECTED_IDS_SNAPSHOT.addAll(PROTECTED_IDS);
    }

    public final ListenerList<CategoryChangeListener> listeners = new ListenerList<>();
    /**
     * Non-null while a manifest request is in flight; the completion and error callbacks reset it
     * to null.
     */
    Subscription pendingRequest;

    private CategoryManager() {
    }

    public static CategoryManager getInstance() {
        return INSTANCE;
    }

    static boolean isProtected(String id) {
        return PROTECTED_IDS.contains(id);
    }

    private static boolean isNotProtected(String id) {
        return !PROTECTED_IDS.contains(id);
    }

    public static boolean isRemovable(FeedKey category) {
        return category != null && isNotProtected(category.key);
    }

    public static boolean isSelectable(FeedKey category) {
        return category != null && !PROTECTED_IDS_SNAPSHOT.contains(category.key);
    }

    /**
     * Fetches the category manifest. A pending request is kept unless forceRefresh is set.
     */
    public final void loadCategories(boolean forceRefresh) {
        // A second call while a request runs returns at once when forceRefresh is false. When it
        // is true, the old subscription is unsubscribed first, so its callbacks no longer fire.
        if (pendingRequest != null) {
            if (forceRefresh) {
                pendingRequest.unsubscribe();
                pendingRequest = null;
            } else {
                return;
            }
        }
        DashboardService apiService = DashboardService.getInstance();
        final String sessionId = apiService.accountId;
        final String deviceId = apiService.getAccountId();
        final String userId = apiService.getDeviceId();
        // The version rewrite runs on the io thread before the filter, so the filter and the load
        // callback both see the rewritten version. They run on the Android main thread.
        pendingRequest = apiService.dashboardApi
                .fetchCategoryManifest(apiService.buildRequestParams(null, -1))
                .map(new RequestHeaderAppender(apiService, sessionId, deviceId, userId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new NonDefaultCategoryFilter(this))
                .subscribe(new CategoryLoadCallback(this), new CategoryErrorCallback(this),
                        new CategoryCancelAction(this));
    }

    public static List<NewsCategory> getCategories() {
        return NewsFeedStore.getOrderedCategories();
    }

    public static boolean moveCategory(List<NewsCategory> categories, int fromPos, int toPos) {
        if (fromPos == toPos) return false;
        if (categories == null || fromPos < 0 || fromPos >= categories
                .size() || toPos < 0 || toPos >= categories.size())
            return false;
        // Only the category at the lower index is checked. In [headlines, sports, tech], moving 2
        // to 0 hits headlines and returns false, while moving 2 to 1 gives [headlines, tech,
        // sports].
        int affected = Math.min(fromPos, toPos);
        String id = categories.get(affected).getId();
        if (isProtected(id)) return false;
        if (isNotProtected(id)) {
            NewsCategory moving = categories.remove(fromPos);
            categories.add(toPos, moving);
            return true;
        } else {
            return false;
        }
    }

    public static int indexOfCategory(List<NewsCategory> categories, String id) {
        if (categories != null) {
            for (int i = 0; i < categories.size(); i++) {
                // id must be non-null because equals is called on it; a null list or a missing id
                // yields -1.
                if (id.equals(categories.get(i).getId()))
                    return i;
            }
        }
        return -1;
    }

    /**
     * Counts subscribed categories from the start up to the first unsubscribed one. For example,
     * [sub, sub, unsub, sub] gives 2, and null gives 0.
     */
    public static int countLeadingPinned(List<NewsCategory> categories) {
        int count = 0;
        if (categories != null) {
            while (count < categories.size() && categories.get(count).isSubscribed()) {
                count++;
            }
        }
        return count;
    }

    public static NewsCategory findCategory(String id) {
        List<NewsCategory> cached = NewsFeedStore.getOrderedCategories();
        int index = indexOfCategory(cached, id);
        // Returns null when the stored list lacks the id.
        return index != -1 ? cached.get(index) : null;
    }
}
