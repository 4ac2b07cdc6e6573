/*
 * Holds the item list and paging cursor behind one source page and runs its network requests. Each
 * load method creates a SourceListPresenter, subscribes callbacks that lead back into
 * handleSourcesResponse, updateSourceCount, onSourcesLoaded or onSourcesFailed, and returns the
 * presenter at once so the caller can match later events to its request. nextCursor is shared by
 * every paged load. Follow and unfollow start in setSourceFollowed and end in handleFollowResult,
 * which also adjusts the follow counts cached in NewsFeedStore.
 */
package unnamed;

import com.opera.android.R;
import android.widget.Toast;

import com.opera.android.dashboard.newsfeed.api.DashboardService;
import com.opera.android.dashboard.newsfeed.social.SocialSource;

import java.util.ArrayList;
import java.util.List;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class InterestSourceModel extends ListenerRegistry {
    /**
     * Cursor for the next page; null means the first page, and loadSources resets it on a refresh.
     */
    String nextCursor;
    private DashboardService dashboardService;
    ObservableItemList<ListItem> items = new ObservableItemList<>();
    /**
     * Called after each successful follow or unfollow; may be null.
     */
    OnCompleteCallback listener;
    /**
     * Holds only the latest delayed refresh, because each failed follow overwrites it, so
     * cancelPendingRemoval cancels just that one.
     */
    Runnable pendingRemoval;

    // Follow/unfollow outcome: refreshes the item, updates the cached follow counts on success, shows a toast on failure
    static void handleFollowResult(InterestSourceModel model, SocialSourceItem sourceItem, InterestSourceType sourceType,
                                   SocialSourceListener stateListener, boolean success) {
        // The item is touched only while it is still in the list; after a failure its redraw waits
        // 500 ms.
        if (model.items.contains(sourceItem)) {
            if (!success) {
                model.pendingRemoval = new DelayedRemovalTask(model, sourceItem);
                MainThread.postDelayed(model.pendingRemoval, 500L);
            } else {
                model.items.notifyItemChanged(sourceItem);
            }
        }
        if (success) {
            model.items.notifyItemChanged(sourceItem);
            // Counts are adjusted locally: if the source is now followed the count for this type
            // rises by one, otherwise it falls by one, so 4 followed topics become 5 after a
            // follow.
            FollowCounts result = NewsFeedStore.getFollowings();
            if (result == null) {
                // With no cached counts, a new FollowCounts is used and the change starts from
                // whatever it reports for this type.
                result = new FollowCounts();
            }
            int count = result.getCount(sourceType);
            if (sourceItem.value.isFollowed()) {
                result.setCount(sourceType, count + 1);
            } else {
                result.setCount(sourceType, count - 1);
            }
            NewsFeedStore.setFollowings(result);
            if (model.listener != null)
                model.listener.onComplete();
        } else {
            showErrorToast();
        }
        // Detaches the listener added in setSourceFollowed once an outcome has been handled, on
        // both the success and the failure path.
        sourceItem.value.removeListener(stateListener);
    }

    /**
     * Requests up to 20 followings of the given type starting at nextCursor, on the IO scheduler
     * with delivery on the main thread; the page is appended through handleSourcesResponse.
     */
    public final SourceListPresenter loadSourcesByType(String tabType) {
        SourceListPresenter result = new SourceListPresenter(this);
        SocialRepository repo = dashboardService.newsBarRepo;
        Observable observable = repo.api.getFollowings(NewsFeedStore.getNfaId(), tabType, this.nextCursor, 20, repo.getCommonParams(), repo.getAuthHeaders())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new ErrorHandlingSubscriber<>(
                new SourcesByTypeCallback(this, result),
                new LoadFailureCallback(this, result)));
        // The placeholder is removed right after the request starts; the response handler sets the
        // placeholder state later.
        items.removePlaceholder();
        return result;
    }

    /**
     * Paged load of a tab's sources. A refresh restarts from the first page by clearing
     * nextCursor, and its response replaces the existing interest items; signed-in users go
     * through the authorized fetch.
     */
    public final SourceListPresenter loadSources(String tabType, boolean isRefresh) {
        SourceListPresenter result = new SourceListPresenter(this);
        if (isRefresh)
            nextCursor = null;
        if (DashboardService.isSignedIn()) {
            dashboardService.newsBarRepo.fetchAuthorizedSources(tabType, nextCursor).subscribe(new ErrorHandlingSubscriber<>(
                    new SourcesLoadedCallback(this, result, isRefresh),
                    new SourcesErrorCallback(this, result)));
        } else {
            dashboardService.newsBarRepo.fetchSources(tabType, nextCursor).subscribe(new ErrorHandlingSubscriber<>(
                    new SourcesLoadedCallback(this, result, isRefresh),
                    new SourcesErrorCallback(this, result)));
        }
        items.removePlaceholder();
        return result;
    }

    /**
     * Sends a follow-all request for the given type; the callbacks report success or failure and
     * show a toast on failure.
     */
    public final SourceListPresenter loadSourcesWithoutCount(String type) {
        SourceListPresenter result = new SourceListPresenter(this);
        SocialRepository repo = dashboardService.newsBarRepo;
        Observable observable = repo.api.followAll(NewsFeedStore.getNfaId(), type, repo.getCommonParams(), repo.getAuthHeaders(), new Object())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new ErrorHandlingSubscriber<>(
                new TopicsResultCallback(this, result),
                new TopicsErrorCallback(this, result)));
        // Unlike the list loads, this one leaves the placeholder row in place.
        return result;
    }

    /**
     * Short toast with the follow-failed text, built from the application context.
     */
    final static void showErrorToast() {
        Toast.makeText(AppServices.getContext(), AppServices.getContext().getString(R.string.social_status_followfailed),
                Toast.LENGTH_SHORT).show();
    }

    /**
     * Lists up to 20 external friends of the named network, which the fragment passes as facebook
     * or twitter, from nextCursor; the page is appended through handleSourcesResponse.
     */
    public final SourceListPresenter loadMoreSources(String tabType) {
        SourceListPresenter result = new SourceListPresenter(this);
        SocialRepository repo = dashboardService.newsBarRepo;
        Observable observable = repo.api.getExternalFriends(NewsFeedStore.getNfaId(), tabType, this.nextCursor, 20, repo.getCommonParams(), repo.getAuthHeaders())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new ErrorHandlingSubscriber<>(
                new PeopleLoadCallback(this, result),
                new PeopleErrorCallback(this, result)));
        items.removePlaceholder();
        return result;
    }

    /**
     * Resolves follow counts in one of three ways. Signed out, it clears the cache and reports
     * failure with a count of 0. Signed in with cached counts and an unknown network type, it
     * reuses the cache. Otherwise it fetches the counts from the server. tabItem may be null.
     */
    public final SourceListPresenter loadFeedsForSource(TopicItem tabItem) {
        SourceListPresenter result = new SourceListPresenter(this);
        if (!DashboardService.isSignedIn()) {
            NewsFeedStore.setFollowings(null);
            updateSourceCount(tabItem, null, result);
        } else if (NewsFeedStore.getFollowings() != null && NewsFeedUtils.getNetworkType().equals(NetworkType.UNKNOWN)) {
            updateSourceCount(tabItem, NewsFeedStore.getFollowings(), result);
        } else {
            SocialRepository repo = dashboardService.newsBarRepo;
            Observable observable = repo.api.getFollowingsCount(NewsFeedStore.getNfaId(), repo.getCommonParams(), repo.getAuthHeaders())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            observable.subscribe(new ErrorHandlingSubscriber<>(
                            new SourceCountLoadCallback(this, tabItem, result),
                            new FeedLoadFallbackCallback(this, tabItem, result)));
        }
        return result;
    }

    /**
     * Toggles the follow state: a followed source is unfollowed and any other source is followed.
     * The listener is attached before the request, so the change it reports becomes the success
     * path of handleFollowResult, while request errors take the failure path.
     */
    public final void setSourceFollowed(SocialSourceItem sourceItem, InterestSourceType tabType) {
        final SocialSourceListener stateListener = new SourceFollowListener(this, sourceItem, tabType);
        sourceItem.value.addListener(stateListener);
        if (!sourceItem.value.isFollowed()) {
            dashboardService.newsBarRepo.follow(sourceItem.value)
                    .subscribe(
                            new IgnoreResultCallback(this),
                            new FollowRetryCallback(this,sourceItem, tabType, stateListener));
        } else {
            dashboardService.newsBarRepo.unfollow(sourceItem.value)
                    .subscribe(
                            new EmptyResultCallback(this),
                            new UnfollowRetryCallback(this, sourceItem, tabType, stateListener));
        }
    }

    /**
     * Null counts mean failure: the presenter gets a failure event and the tab item's count
     * becomes 0. Otherwise the presenter gets a loaded event and the count for the item's topic is
     * copied; any topic not listed in the switch keeps its old count.
     */
    final void updateSourceCount(TopicItem tabItem, FollowCounts result, SourceListPresenter contentResult) {
        if (result != null) {
            onSourcesLoaded(contentResult);
        }

        if (result == null) {
            onSourcesFailed(contentResult);
        }
        if (tabItem != null) {
            TopicInterest sourceItem = tabItem.value;
            if (result == null) {
                sourceItem.count = 0;
            } else {
                switch (sourceItem.topic) {
                    case TOPIC:
                        sourceItem.count = result.getTopicCount();
                        break;
                    case PEOPLE:
                        sourceItem.count = result.getUserCount();
                        break;
                    case PUBLISHER:
                        sourceItem.count = result.getSourceCount();
                        break;
                    case TWITTER_FEEDS:
                        sourceItem.count = result.getInfluencerCount();
                        break;
                }
            }
            items.notifyItemChanged(tabItem);
        }
    }

    /** Tells the listeners that the given load finished. */
    final void onSourcesLoaded(SourceListPresenter result) {
        notifyItemAdded(result);
    }

    /** Tells the listeners that the given load failed. */
    final void onSourcesFailed(SourceListPresenter result) {
        notifyItemRemoved(result);
    }

    /**
     * Safe to call when nothing was posted.
     */
    public final void cancelPendingRemoval() {
        if (pendingRemoval != null)
            MainThread.cancel(pendingRemoval);
    }

    // Merges a page of sources into the list; a refresh first drops the existing interest items (view type 101)
    static void handleSourcesResponse(InterestSourceModel model, PagedResponse<SocialSource> pagedResponse,
                                      SourceListPresenter result, boolean refresh) {
        // A null or unsuccessful response counts as a failed load.
        if (pagedResponse != null && pagedResponse.getOpenType().isSuccess()) {
            // Listeners hear onUpdated before the list is changed.
            for (ContentListener l : model.listeners)
                l.onUpdated();
            List<ListItem> adds = new ArrayList<>();
            for (SocialSource s : pagedResponse.getData()) {
                adds.add(new SocialSourceItem(s));
            }

            List<ListItem> removals = new ArrayList<>();
            // On a refresh, old interest items (type 101) are collected first and removed in one
            // batch, so the list is not changed while it is being iterated.
            if (refresh) {
                for (ListItem item : model.items) {
                    if (item.getViewType() == 101) {
                        removals.add(item);
                    }
                }
                model.items.removeAll(removals);
            }

            model.items.addAll(adds);

            // The cursor advances only while more pages exist. At the end it keeps its last value
            // and the placeholder is marked END.
            if (pagedResponse.getPageInfo().isHasMore()) {
                model.items.removePlaceholder();
                model.items.setPlaceholderState(ItemStates.READY);
                model.nextCursor = pagedResponse.getPageInfo().getNextId();
            } else {
                model.items.removePlaceholder();
                model.items.setPlaceholderState(ItemStates.END);
            }
            // The loaded event goes out only after the items and the placeholder state are
            // updated.
            model.onSourcesLoaded(result);
        } else {
            model.onSourcesFailed(result);
        }
    }

    /**
     * Every load and follow call reads newsBarRepo from this service.
     */
    public InterestSourceModel(DashboardService dashboardService) {
        this.dashboardService = dashboardService;
    }
}
