/*
 * Merges a freshly fetched category manifest with the user's stored choices and saves the result.
 * It first restores user-kept categories from the cached list. It then sorts every category into
 * protected, subscribed, other and unsubscribed groups, and re-applies user reordering inside the
 * subscribed group using the previously stored order. It writes the joined list and the manifest
 * version to NewsFeedStore and tells the owning CategoryManager's listeners last. It is delivered
 * on the Android main thread through the observeOn in CategoryManager.loadCategories.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import rx.functions.Action1;

final class CategoryLoadCallback implements Action1 {
    final CategoryManager owner;

    CategoryLoadCallback(CategoryManager owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object p1) {
        CategoryList manifest = (CategoryList) p1;
        List<NewsCategory> feedManifest = manifest.getCategories();
        // The previously stored order must be read before setOrderedCategories below overwrites
        // it, because both the restore step and the reorder step use it as their reference.
        List<NewsCategory> cachedManifest = NewsFeedStore.getOrderedCategories();
        Set<String> keepKeys = NewsFeedStore.getUserSubscribedUnlistedCategoryCodes();
        // For each cached category in the kept set, a category the server also lists takes the
        // cached subscription flag. One the server no longer lists is appended from the cache,
        // which adds to the list that getCategories returned.
        if (!keepKeys.isEmpty()) {
            for (NewsCategory cached : cachedManifest) {
                String id = cached.getId();
                if (keepKeys.contains(id)) {
                    int feedIndex = CategoryManager.indexOfCategory(feedManifest, id);
                    if (feedIndex != -1) {
                        feedManifest.get(feedIndex).setSubscribed(cached.isSubscribed());
                    } else {
                        feedManifest.add(cached);
                    }
                }
            }
        }
        Set<String> reorderKeys = NewsFeedStore.getUserReorderedCategoryCodes();
        Set<String> subscribedKeys = NewsFeedStore.getUserSubscribedCategoryCodes();
        Set<String> unsubscribedKeys = NewsFeedStore.getUserUnsubscribedCategoryCodes();
        List<NewsCategory> protecteds = new LinkedList<>();
        List<NewsCategory> subscribeds = new LinkedList<>();
        List<NewsCategory> others = new LinkedList<>();
        List<NewsCategory> unsubscribeds = new LinkedList<>();
        // Precedence follows the branch order: protected ids are always subscribed, a user
        // unsubscribe beats a user subscribe, and only categories with no user choice keep the
        // server's flag. For example, an unprotected id in both user sets ends up unsubscribed.
        for (NewsCategory category : feedManifest) {
            String id = category.getId();
            if (CategoryManager.isProtected(id)) {
                category.setSubscribed(true);
                protecteds.add(category);
            } else if (unsubscribedKeys.contains(id)) {
                category.setSubscribed(false);
                unsubscribeds.add(category);
            } else if (subscribedKeys.contains(id)) {
                category.setSubscribed(true);
                subscribeds.add(category);
            } else if (category.isSubscribed()) {
                subscribeds.add(category);
            } else {
                others.add(category);
            }
        }
        if (!reorderKeys.isEmpty()) {
            // Moves each user-reordered category next to its subscribed neighbour in the cached order.
            List<NewsCategory> reordered = new LinkedList<>(subscribeds);
            // Moves are applied to the copy while the loop walks the original list, so currIndex
            // is looked up fresh on each pass and each category is placed relative to one cached
            // neighbour only.
            for (NewsCategory subscribed : subscribeds) {
                String id = subscribed.getId();
                if (reorderKeys.contains(id)) {
                    int currIndex = CategoryManager.indexOfCategory(reordered, id);
                    if (currIndex != -1) {
                        int cachedSelfPos = CategoryManager.indexOfCategory(cachedManifest, id);
                        if (cachedSelfPos != -1 && cachedManifest.get(cachedSelfPos).isSubscribed()) {
                            // A category at cached position 0 skips this block and is placed
                            // before its cached next neighbour instead.
                            if (cachedSelfPos > 0) {
                                NewsCategory prevCategory = cachedManifest.get(cachedSelfPos - 1);
                                if (prevCategory.isSubscribed()) {
                                    int targetIndex = CategoryManager.indexOfCategory(reordered,
                                            prevCategory.getId());
                                    if (targetIndex != -1) {
                                        // Removing the moving item shifts later indexes, hence the
                                        // adjustment. In [A, B, C], putting C after A gives
                                        // currIndex 2 and target 0 raised to 1, giving [A, C, B].
                                        // Putting A after C gives currIndex 0 and target 2, and
                                        // removing A first makes index 2 land right after C.
                                        if (currIndex > targetIndex) {
                                            targetIndex++;
                                        }
                                        CategoryManager.moveCategory(reordered, currIndex,
                                                targetIndex);
                                        // The next-neighbour check is reached only when the
                                        // previous cached neighbour is subscribed but missing from
                                        // the list. An unsubscribed previous neighbour leaves the
                                        // category where it is.
                                        continue;
                                    }
                                } else {
                                    continue;
                                }
                            }
                            if (cachedSelfPos < cachedManifest.size() - 1) {
                                NewsCategory nextCategory = cachedManifest.get(cachedSelfPos + 1);
                                if (nextCategory.isSubscribed()) {
                                    int targetIndex = CategoryManager.indexOfCategory(reordered,
                                            nextCategory.getId());
                                    if (targetIndex != -1) {
                                        // Inserting before the next neighbour: in [A, B, C],
                                        // putting A before C gives currIndex 0 and target 2
                                        // lowered to 1, giving [B, A, C].
                                        if (currIndex < targetIndex) {
                                            targetIndex--;
                                        }
                                        CategoryManager.moveCategory(reordered, currIndex,
                                                targetIndex);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            subscribeds.clear();
            subscribeds.addAll(reordered);
        }
        // The final order is protected, subscribed, others, then user-unsubscribed, with each
        // group keeping its own relative order.
        List<NewsCategory> categories = new LinkedList<>();
        categories.addAll(protecteds);
        categories.addAll(subscribeds);
        categories.addAll(others);
        categories.addAll(unsubscribeds);
        NewsFeedStore.setOrderedCategories(categories);
        // The stored version is the value RequestHeaderAppender rewrote, which
        // NonDefaultCategoryFilter compares against on the next load.
        NewsFeedStore.setCategoryManifestVersion(manifest.getVersion());
        // Listeners receive the list read back from the store, not the local list built above.
        List<NewsCategory> categoryList = NewsFeedStore.getOrderedCategories();
        for (CategoryChangeListener listener : owner.listeners) {
            listener.onFeedsUpdated(categoryList);
        }
    }
}
