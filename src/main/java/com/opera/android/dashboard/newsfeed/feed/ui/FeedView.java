/*
 * Hosts a pull-to-refresh RecyclerView of feed cards for one FeedKey at a time. setFeed first
 * tears down any earlier binding with unbind. It then builds a FeedSectionManager through
 * createController, installs the adapter, decoration, event-bus handler and scroll listener,
 * subscribes to the controller's results on the main thread, and requests a RELOAD or PRELOAD.
 * Load results pass through handleLoadResult and onFeedLoaded, which merge items, report analytics
 * and may chain further requests. Scroll-driven checks act only between activate and deactivate,
 * and impression callbacks log "seen" and "gone" events with durations.
 */
package com.opera.android.dashboard.newsfeed.feed.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.OverScrollSwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;

import com.opera.android.OperaApplication;
import com.opera.android.R;
import com.opera.android.custom_views.CustomRecyclerView;
import com.opera.android.dashboard.newsfeed.helper.FeedEmptyView;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.adapter.rxjava.HttpException;

import com.google.gson.JsonParseException;
import unnamed.AppServices;
import unnamed.EventBus;
import unnamed.AccountType;
import unnamed.AnalyticsEvent;
import unnamed.FeedKey;
import unnamed.RequestHolder;
import unnamed.CacheKey;
import unnamed.FetchState;
import unnamed.FailureInfo;
import unnamed.FeedSectionManager;
import unnamed.FeedLoadType;
import unnamed.PendingLoad;
import unnamed.FeedRequestParams;
import unnamed.RefreshTrigger;
import unnamed.FeedRefreshRequest;
import unnamed.TwitterFeedManager;
import unnamed.FeedKeyHolder;
import unnamed.KeyedFeedHeader;
import unnamed.KeyedFeedFooter;
import unnamed.SocialFeedManager;
import unnamed.HeaderTitleSection;
import unnamed.BaseFeedProvider;
import unnamed.FeedProviderFactory;
import unnamed.VisibleItemTracker;
import unnamed.FeedCardAdapter;
import unnamed.FeedViewScrollListener;
import unnamed.FeedLayoutChangeListener;
import unnamed.FeedResetRunnable;
import unnamed.FeedPendingRunnable;
import unnamed.FeedLayoutManager;
import unnamed.FeedItemAnimator;
import unnamed.PullToRefreshListener;
import unnamed.FeedItemTracker;
import unnamed.ItemBindSubscriber;
import unnamed.RefreshSubscriber;
import unnamed.NewItemsBanner;
import unnamed.FeedViewEventHandler;
import unnamed.ImpressionTracker;
import unnamed.VisibilityTracker;
import unnamed.ItemVisibilityCallback;
import unnamed.LinearVisibilityTracker;
import unnamed.BaseCardHolder;
import unnamed.SpacingItemDecoration;
import unnamed.ListItemAnimator;
import unnamed.NewsEventLogger;
import unnamed.NewsFeedStore;
import unnamed.NewsFeedUtils;
import unnamed.ExpandController;
import unnamed.SectionTimer;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewConfigurationCompat;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Passed as the ItemVisibilityCallback to the LinearVisibilityTracker built in onFinishInflate, so
 * impression callbacks arrive here.
 */
public class FeedView extends OverScrollSwipeRefreshLayout implements ItemVisibilityCallback<ImpressionTracker>
{
    private static final String             logTag       = FeedView.class.getSimpleName();
    private              LinearLayoutManager  layoutManager;
    private              FeedViewEventHandler    busListener;
    public               CustomRecyclerView   recyclerView;
    protected            View                 emptyContainer;
    protected            SpacingItemDecoration itemDecoration;
    private              View                 progressView;
    public               FeedCardAdapter        adapter;
    public               FeedKey             feed;
    /**
     * Handed to each new FeedItemTracker created in setFeed; nothing in this class assigns it.
     */
    public               ExpandController busStorage;
    private              FeedSectionManager      controller;
    private              Subscription                  subscription;
    /**
     * Set by activate and cleared by deactivate; checkLoadMore and checkPrefetch return at once
     * while it is false.
     */
    private              boolean              activated;
    /**
     * Raised after each REFRESH result and consumed by checkLoadMore, which posts one
     * RequestHolder once the last visible item has view type 5.
     */
    public               boolean              refreshPending;
    private              VisibilityTracker<ImpressionTracker> impressionTracker;
    private ListItemAnimator itemListener;
    private VisibleItemTracker autoRefresher;

    /**
     * Range of completely visible positions seen since the last reset, where -1 means nothing is
     * tracked yet; checkLoadMore compares the span against the scroll threshold.
     */
    private int trackStart = -1, trackEnd = -1;
    /**
     * Once the read threshold is met this stays true and tracking stops until resetTracking runs.
     */
    private boolean loadTracked;

    private final RecyclerView.OnScrollListener scrollListener = new FeedViewScrollListener(this);
    /**
     * Measures the "refresh_time" and "loading_more_time" sections whose lengths are reported as
     * load_time in analytics.
     */
    private final SectionTimer timer          = new SectionTimer(logTag);

    /**
     * Set through setLoadReason; a refresh result is reported to analytics only while this is
     * non-null.
     */
    private RefreshTrigger loadReason;

    /**
     * Card holders switched together by activate and deactivate through setCardsActive.
     */
    private final List<BaseCardHolder> cards        = new LinkedList<>();
    /**
     * Posted after a load when the adapter needs cleanup; unbind removes it so it cannot run after
     * the adapter is dropped.
     */
    private final Runnable             pendingCheck = new FeedPendingRunnable(this);

    private boolean twitterEnabled;

    /**
     * Sets up the refresh animations and labels from resources before inflation completes.
     */
    public FeedView( Context context, AttributeSet attrs) {
        super(context, attrs);
        setAnimations(
                (AnimationDrawable) getResources().getDrawable(2130837788),
                (AnimationDrawable) getResources().getDrawable(2130837787));
        setTexts( getResources().getString(2131296896),
                         getResources().getString(2131296897),
                         getResources().getString(2131296899));

        // Twitter sign-in state is read once here; later changes arrive through setTwitterEnabled.
        twitterEnabled = AppServices.getAccountManager().getProvider(AccountType.TWITTER).isSignedIn();
    }

    public FeedView( Context context) {
        this(context, null);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // These lookups assume the inflated layout holds these ids; setFeed and the other methods
        // rely on recyclerView being set here.
        recyclerView = (CustomRecyclerView) findViewById(R.id.card_list);
        ((RecyclerView) recyclerView).setScrollingTouchSlop(RecyclerView.TOUCH_SLOP_PAGING);
        recyclerView.interceptEnabled = true;

        emptyContainer = findViewById(R.id.opera_news_stub);
        progressView = findViewById(R.id.progress_view);

        getContext();
        // The same layout manager is queried by isAtTop, loadMore and checkLoadMore for visible
        // positions.
        layoutManager = new FeedLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        itemListener = new FeedItemAnimator(this);

        recyclerView.setItemAnimator(itemListener);

        impressionTracker = new LinearVisibilityTracker<>(recyclerView, this);

        autoRefresher = new VisibleItemTracker(recyclerView);

        // Stores the listener in the inherited refreshListener field so pull gestures call back
        // into this view.
        refreshListener = new PullToRefreshListener(this);

        setTriggerDistance(getResources().getDimensionPixelSize(2131427681));
        setTextAndSpinnerColor(ContextCompat.getColor(getContext(), 2131558539));
    }

    /**
     * Undoes everything setFeed installs. The result subscription is cancelled before the
     * controller is reset, so no further results are bound while the view is being cleared.
     */
    public final void unbind() {
        feed = null;

        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }

        if (controller != null) {
            controller.reset(false);
            controller = null;
        }

        // Hides the refresh indicator and re-evaluates whether pull-to-refresh is enabled.
        refreshFeed(false);
        resetToIdle();

        setBackground(null);

        if (itemDecoration != null) {
            recyclerView.removeItemDecoration(itemDecoration);
            itemDecoration = null;
        }

        if (busListener != null) {
            EventBus.unregister(busListener);
            busListener = null;
        }

        recyclerView.removeOnScrollListener(scrollListener);
        recyclerView.setAdapter((RecyclerView.Adapter) null);

        // A pending cleanup posted by an earlier load would otherwise run after the adapter is set
        // to null below.
        removeCallbacks(pendingCheck);
        adapter = null;

        recyclerView.setEmptyView(null);
    }

    /**
     * Requires a bound adapter, so it may only be called after setFeed.
     */
    public final void clearFeed() {
        adapter.items.clear();
        adapter.notifyDataSetChanged();
    }

    public FeedSectionManager getController() {
        return controller;
    }

    /**
     * Rebinds only when the key differs or a preload is requested; calling again with the same key
     * and forPreload false does nothing, leaving the current items and subscription in place.
     */
    public final void setFeed(FeedKey feed, boolean forPreload) {
        if (!feed.equals(this.feed) || forPreload) {
            unbind();

            this.feed = feed;
            controller = createController(this.feed);

            // Compact feed types get the single-column decoration; unbind has just cleared
            // itemDecoration, so a new one is always created here.
            initDecoration(!this.feed.type.compact);
            updateEmptyIcon();

            adapter = new FeedItemTracker(this, busStorage);
            recyclerView.setAdapter(adapter);

            if (itemDecoration != null) {
                itemDecoration.callback = adapter;
            }

            adapter.notifyDataSetChanged();

            // unbind nulls busListener, so exactly one handler is registered per binding.
            if (busListener == null) {
                busListener = new FeedViewEventHandler(this, (byte) 0);
                EventBus.register(busListener);
            }

            recyclerView.addOnScrollListener(scrollListener);

            // Results are moved to the main thread, passed through NewItemsBanner one at a time by
            // concatMap, bound by ItemBindSubscriber, and errors go to RefreshSubscriber.
            subscription = controller.results.observe()
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .concatMap(new NewItemsBanner(this))
                                    .subscribe(new ItemBindSubscriber(this),
                                            new RefreshSubscriber(this));

            FeedLoadType type = forPreload? FeedLoadType.PRELOAD : FeedLoadType.RELOAD;
            controller.request(CacheKey.of(type));
        }
    }
    /**
     * Chooses the empty-state tile by whether the feed type is compact; requires feed to be set.
     */
    protected void updateEmptyIcon() {
        int drawable = feed.type.compact ?
                             2130837767 :
                             2130837769;
        ((FeedEmptyView) emptyContainer.findViewById(R.id.feed_empty_view)).setTileDrawable(drawable);
    }

    /**
     * FRIENDS_OF_FRIENDS gets a TwitterFeedManager, the four social types share SocialFeedManager,
     * and every other type gets the base FeedSectionManager.
     */
    protected FeedSectionManager createController(FeedKey feed) {
        OperaApplication application = OperaApplication.getOperaApplication(getContext());
        FeedProviderFactory factory = FeedProviderFactory.getInstance(application);

        switch (feed.type) {
            case FRIENDS_OF_FRIENDS:
                return new TwitterFeedManager(factory);

            case RECOMMEND:
            case SOCIAL_LATEST:
            case SOCIAL_TOP:
            case CIRCLE:
                return new SocialFeedManager(feed, factory);

            default:
                return new FeedSectionManager(feed, factory);
        }
    }

    /**
     * If the list has not been laid out yet, the activation request is left to a layout-change
     * listener and a forced layout. Otherwise FEED_VIEW_ACTIVATE is requested at once when a
     * controller exists. Cards are then shown, and a reset runnable is posted 10 ms later.
     */
    public final void activate() {
        activated = true;
        resetTracking();
        EventBus.post(new KeyedFeedFooter(feed));

        if (!ViewCompat.isLaidOut(recyclerView)) {
            recyclerView.addOnLayoutChangeListener(new FeedLayoutChangeListener(this));
            recyclerView.requestLayout();
        } else if (controller != null) {
            controller.request(CacheKey.of(FeedLoadType.FEED_VIEW_ACTIVATE));
        }

        setCardsActive(true);
        postDelayed(new FeedResetRunnable(this), 10);
    }

    public final void deactivate() {
        activated = false;
        setCardsActive(false);
    }

    /**
     * startCard and suspendCard check visibleToUser first, so repeated activate or deactivate
     * calls do not fire duplicate onVisible or onHidden.
     */
    private void setCardsActive(boolean active) {
        for (BaseCardHolder card : cards) {
            if (active) {
                startCard(card);
            } else {
                suspendCard(card);
            }
        }
    }

    private static void startCard(BaseCardHolder card) {
        if (!card.visibleToUser) {
            card.onVisible();
        }
    }

    private static void suspendCard(BaseCardHolder card) {
        if (card.visibleToUser) {
            card.onHidden();
        }
    }

    /**
     * Asks for a default-triggered refresh through the event bus instead of calling the controller
     * directly.
     */
    public final void requestReload() {
        EventBus.post(new FeedRequestParams(feed, RefreshTrigger.DEFAULT));
    }

    /**
     * Builds the decoration only once per binding. The second SpacingItemDecoration argument is 0
     * here, while SocialFeedView passes the spacing for both.
     */
    protected void initDecoration(boolean multiColumn) {
        if (itemDecoration == null) {
            Resources resources = getContext().getResources();

            int spacing;
            Drawable drawable;

            if (multiColumn) {
                spacing = resources.getDimensionPixelSize(2131427672);
                drawable = resources.getDrawable(2130837783);
            } else {
                spacing = resources.getDimensionPixelSize(2131427673);
                drawable = resources.getDrawable(2131558622);
            }

            itemDecoration = new SpacingItemDecoration(spacing, 0, drawable);
            recyclerView.addItemDecoration(itemDecoration);
        }
    }

    private void resetTracking() {
        trackStart = trackEnd = -1;
        loadTracked = false;
    }

    /**
     * findFirstCompletelyVisibleItemPosition returns -1 for an empty list, so this is false when
     * there are no items or when the first item is only partly shown.
     */
    public final boolean isAtTop() {
        return layoutManager.findFirstCompletelyVisibleItemPosition() == 0;
    }

    public final void scrollToTop() {
        recyclerView.scrollToPosition(0);
    }

    /**
     * An entry is logged as "seen" only while paused is false; setting it afterwards makes later
     * calls skip logging. Header sections use the hint logger. The nanoTime stamp is kept for the
     * duration reported when the item goes out of view. The holder's onIdle runs on every call.
     */
    @Override
    public final void onItemVisible(ImpressionTracker entry, int position) {
        if (!entry.paused) {
            NewsEventLogger logger = NewsEventLogger.getInstance();

            if (entry.source instanceof HeaderTitleSection) {
                NewsEventLogger.logHintEvent(position, "seen");
            } else {
                logger.logEvent(entry, position, "seen");
            }

            BaseFeedProvider provider = entry.source.getSection();

            if (provider != null) {
                provider.onClear(entry.source);
            }

            entry.paused = true;
            entry.timeStamp = System.nanoTime();
        }

        ((BaseCardHolder) recyclerView.findViewHolderForAdapterPosition(position)).onIdle();
    }

    /**
     * Reports "gone" at most once per entry: it must have been seen (paused) and not already
     * hidden. For example, stamped at 1,000,000,000 ns and hidden at 3,500,000,000 ns gives 2500
     * ms.
     */
    @Override
    public final void onItemHidden(ImpressionTracker entry) {
        if (entry.paused && !entry.hidden) {
            long duration = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - entry.timeStamp);

            BaseFeedProvider provider = entry.source.getSection();

            if (provider != null) {
                provider.onTick(entry.source, duration);
            }

            NewsEventLogger logger = NewsEventLogger.getInstance();
            if (entry.source instanceof HeaderTitleSection) {
                NewsEventLogger.logHintEvent(-1, "gone");
            } else {
                logger.logEventWithDuration(entry, -1, "gone", duration);
            }

            entry.hidden = true;
        }

        // Each recorded view-time key is closed through onHidden before the map is emptied, so
        // per-id timers end together with the item.
        for (Object id : entry.viewTimes.keySet()) {
            entry.onHidden(id);
        }

        entry.viewTimes.clear();
    }

    @Override
    public final View getViewAt(int index) {
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(index);
        return viewHolder != null ? viewHolder.itemView : null;
    }

    /**
     * Returns the entry only while its visible flag is false; entries that handleLoadResult marked
     * visible come back as null.
     */
    @Override
    public final ImpressionTracker getItemAt(int index) {
        ImpressionTracker entry = adapter.getItem(index);
        return !entry.visible ? entry : null;
    }

    public final void addScrollListener(RecyclerView.OnScrollListener listener) {
        recyclerView.addOnScrollListener(listener);
    }

    public final void removeScrollListener(RecyclerView.OnScrollListener listener) {
        recyclerView.removeOnScrollListener(listener);
    }

    /**
     * Direction -1 checks for content above, so false means the list is at its top.
     */
    private boolean canScrollUp() {
        return recyclerView.canScrollVertically(-1);
    }

    /**
     * Pull-to-refresh stays enabled while a refresh runs, even when the list is scrolled away from
     * the top.
     */
    private void updateEnabled() {
        setEnabled(refreshRunning || !canScrollUp());
    }

    /**
     * Tags well-known network and parse failures with a short prefix plus the message, falls back
     * to the exception class name, and uses "NA" when there is no cause.
     */
    private static String describeError(FailureInfo error) {
        String message;
        Throwable cause = error.cause;

        if (cause != null) {
            if (cause instanceof JsonParseException) {
                message = "json:" + cause.getMessage();
            } else if (cause instanceof SocketTimeoutException) {
                message = "ste:" + cause.getMessage();
            } else if (cause instanceof UnknownHostException) {
                message = "uhe:" + cause.getMessage();
            } else if (cause instanceof HttpException) {
                message = "http:" + cause.getMessage();
            } else {
                message = cause.getClass().getName();
            }
        } else {
            message = "NA";
        }

        // Keep the value short and free of commas.
        if (message.length() > 150) {
            // A 200-character message keeps only its first 150 characters.
            message = message.substring(0, 150);
        }

        return message.replace(',', '-');
    }

    /**
     * Processes one finished load: installs the empty view, reports analytics per load type,
     * schedules cleanup, posts a failure event, and chains follow-up requests.
     */
    public void onFeedLoaded(FetchState response, int items) {
        FeedLoadType type = response.key;

        // Activate- and provider-triggered results do not install the empty view, so it stays off
        // until another load type reports.
        if (type != FeedLoadType.FEED_VIEW_ACTIVATE && type != FeedLoadType.PROVIDER) {
            recyclerView.setEmptyView(emptyContainer);
        }

        // A result with an error object but no cause still counts as successful.
        final boolean successful = response.error == null || response.error.cause == null;

        switch (type) {
            // Stops the spinner and jumps to the top only when new items arrived.
            case REFRESH:
                refreshFeed(false);
                if (items != 0) {
                    scrollToTop();
                }

                if (loadReason != null) {
                    String refreshResult = successful ? "success" : "fail";

                    AnalyticsEvent builder = AnalyticsEvent.create("refresh_news")
                            .put("source", loadReason.key)
                            .put("load_time", timer.endSection("refresh_time"))
                            .put("updated", response.page)
                            .put("feed_type", getFeedType(feed))
                            .put("state", refreshResult);

                    if (!successful) {
                        builder.put("fail_info", describeError(response.error));
                    }

                    AppServices.getAnalytics().onCustomEvent(builder.build());
                }

                refreshPending = true;
                break;

            // loadMore runs first so the trailing item of view type 6 is scrolled away or removed
            // before the result is reported.
            case LOADING_MORE:
                loadMore();

                String state = successful ? "success" : "fail";


                AnalyticsEvent builder = AnalyticsEvent.create("load_more_news")
                        .put("load_time", timer.endSection("loading_more_time"))
                        .put("updated", response.page)
                        .put("feed_type", getFeedType(feed))
                        .put("state", state);

                if (!successful) {
                    builder.put("fail_info", describeError(response.error));
                }
                AppServices.getAnalytics().onCustomEvent(builder.build());
                break;

            // History loads have no timer section, so no load_time is reported.
            case LOAD_MORE_HISTORY:
                state = successful ? "success" : "fail";

                builder = AnalyticsEvent.create("load_more_history")
                        .put("updated", response.page).put("feed_type", getFeedType(feed)).put("state", state);

                if (!successful) {
                    builder.put("fail_info", describeError(response.error));
                }
                AppServices.getAnalytics().onCustomEvent(builder.build());
                break;

            default:
                break;
        }

        if(adapter.needsCleanup) {
            // Waits for the item animator's move duration plus 10 ms so the cleanup runs after
            // running item moves.
            postDelayed(pendingCheck, recyclerView.getItemAnimator().getMoveDuration() + 10);
        }

        // Only refresh and load-more failures post the FeedKeyHolder event.
        boolean dismissError = type == FeedLoadType.REFRESH || type == FeedLoadType.LOADING_MORE;
        if (!successful && dismissError) {
            EventBus.post(new FeedKeyHolder(feed));
        }

        switch (type) {
            case RELOAD:
                // A reload that failed or returned a page count of 0 or less falls back to a
                // default refresh.
                if (!successful || response.page <= 0) {
                    EventBus.post(new FeedRequestParams(feed, RefreshTrigger.DEFAULT));
                }
                break;

            case PRELOAD:
                EventBus.post(new FeedRequestParams(feed, RefreshTrigger.PRELOAD));
                break;

            case LOADING_MORE:
                if (items > 0) {
                    // Scans from the last item backwards and stops at the first item of kind 22,
                    // so at most one further LOADING_MORE request is chained per result.
                    for (int i = response.items.size() - 1; i >= 0; i--) {
                        if (response.items.get(i).kind == 22) {
                            timer.startSection("loading_more_time");
                            controller.request(CacheKey.of(FeedLoadType.LOADING_MORE));
                            break;
                        }
                    }
                }
                break;
        }
    }

    /**
     * CIRCLE, the topic-like types and the social types report their own key; MAIN_FEED and
     * FRIENDS_OF_FRIENDS use fixed names; any other type reports an empty string.
     */
    private static String getFeedType (FeedKey feed) {
        switch (feed.type) {
            case CIRCLE:
                return feed.key;
            case MAIN_FEED:
                return "main_feed";
            case FRIENDS_OF_FRIENDS:
                return "friends_of_friends";
            case TOPIC:
            case VIDEO:
            case TRENDING:
            case BUZZWORD:
            case TOP_NEWS:
                return feed.key;
            case SOCIAL_LATEST:
            case SOCIAL_TOP:
            case RECOMMEND:
                return feed.key;
            default:
                return "";
        }
    }

    /**
     * fromUser true shows the refresh indicator and false hides it; the enabled state is refreshed
     * and a FeedRefreshRequest is posted either way.
     */
    private void refreshFeed(boolean fromUser) {
        showRefreshing(fromUser);
        updateEnabled();
        EventBus.post(new FeedRefreshRequest(feed, fromUser));
    }

    /**
     * Acts only when the last visible item has view type 6, the list is idle, and no LOADING_MORE
     * load is pending. If the list can scroll up, it scrolls back by the visible height of that
     * item (for example 120 px visible gives smoothScrollBy(0, -120)). Otherwise it removes the
     * item.
     */
    private void loadMore() {
        int index = layoutManager.findLastVisibleItemPosition();
        if (index < 0 || index >= adapter.getItemCount()) {
            return;
        }

        boolean hasLoadMore = adapter.getItemViewType(index) == 6;
        if (hasLoadMore && recyclerView.getScrollState() == 0) {
            CacheKey loadMoreKey = CacheKey.of(FeedLoadType.LOADING_MORE);
            if (!controller.isPending(new PendingLoad(controller.loaders.get(loadMoreKey.key), loadMoreKey))) {
                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(index);

                Rect rect = new Rect();
                boolean visible = holder != null && holder.itemView.getLocalVisibleRect(rect);

                if (visible) {
                    if (canScrollUp()) {
                        recyclerView.smoothScrollBy(0, -rect.height());
                    } else {
                        adapter.removeAt(index);
                    }
                }
            }
        }
    }

    /**
     * When the result is finished, each item's listener is offered the event; only refresh keys
     * pass the load reason. Unhandled items are marked visible and counted, and a count above zero
     * flags the adapter for delayed cleanup. New items are then merged relative to the first
     * visible position, and decorations are redrawn only if the item count changed.
     */
    public static int handleLoadResult(FeedView presenter, FetchState result) {
        if (result.finished) {
            FeedCardAdapter adapter = presenter.adapter;
            FeedLoadType key = result.key;

            RefreshTrigger loadReason = key.isRefresh() ? presenter.loadReason : null;

            int items = 0;
            for(ImpressionTracker entry: adapter.items) {
                boolean handled = entry.listener != null && entry.listener.onFeedEvent(key, loadReason);
                if (!handled) {
                    entry.visible = true;
                    items++;
                }
            }

            adapter.needsCleanup = items > 0;

            presenter.resetTracking();
            EventBus.post(new KeyedFeedFooter(presenter.feed));
        }

        int oldCount = presenter.adapter.getItemCount();
        int firstSeenItem = presenter.layoutManager.findFirstVisibleItemPosition();

        int newItems = presenter.adapter.mergeItems(result.items, firstSeenItem);
        if (oldCount != presenter.adapter.getItemCount()) {
            presenter.recyclerView.invalidateItemDecorations();
        }

        return newItems;
    }

    /**
     * Handles read tracking, the load-more trigger and the pending refresh request.
     */
    public static void checkLoadMore(FeedView presenter, boolean allowMinimalGap) {
        if (!presenter.activated) {
            return;
        }

        int lastItem = presenter.layoutManager.findLastVisibleItemPosition();
        if (lastItem == -1) {
            return;
        }

        // Example: with a threshold of 5, trackStart 3 and the last fully visible item at 9,
        // trackEnd becomes 9 and the span of 6 reaches the threshold, so KeyedFeedHeader is posted
        // once and tracking stops.
        if (!presenter.loadTracked) {
            int requiredItems = NewsFeedStore.getRecommendArticlesScrollThreshold();
            if (requiredItems > 0) {
                int firstItem = presenter.layoutManager.findFirstCompletelyVisibleItemPosition();
                if (firstItem != -1) {
                    int lastSeenItem = presenter.layoutManager.findLastCompletelyVisibleItemPosition();
                    if (lastSeenItem != -1) {
                        if (presenter.trackStart == -1) {
                            presenter.trackStart = firstItem;
                        }

                        // trackEnd never moves backwards and never falls below trackStart, so
                        // scrolling up does not shrink the span.
                        presenter.trackEnd = Math.max(presenter.trackStart, Math.max(lastSeenItem, presenter.trackEnd));

                        int readItems = presenter.trackEnd - presenter.trackStart;
                        if (readItems >= requiredItems) {
                            presenter.loadTracked = true;
                            presenter.trackStart = presenter.trackEnd = -1;

                            EventBus.post(new KeyedFeedHeader(presenter.feed));
                        }
                    }
                }
            }
        }

        // A LOADING_MORE request is made when the last visible item has view type 6, or, with
        // allowMinimalGap, when one of the next three items has it.
        if (presenter.adapter.hasItems()) {
            boolean noAction = presenter.adapter.getItemViewType(lastItem) == 6;

            if (!noAction) {
                if (allowMinimalGap) {
                    int count = presenter.adapter.getItemCount();

                    // Also look up to three items past the last visible one.
                    for (int index = lastItem + 1; index <= Math.min(count - 1, lastItem + 3); index++) {
                        noAction = presenter.adapter.getItemViewType(index) == 6;
                        if (noAction) break;
                    }
                }
            }

            if (noAction) {
                presenter.timer.startSection("loading_more_time");
                presenter.controller.request(CacheKey.of(FeedLoadType.LOADING_MORE));
            }
        }

        // Impression visibility is rechecked on every call, after the load-more decision.
        presenter.impressionTracker.checkVisibility();

        if (presenter.refreshPending && presenter.adapter.getItemViewType(lastItem) == 5 && presenter.feed != null) {
            EventBus.post(new RequestHolder(presenter.feed));
            presenter.refreshPending = false;
        }
    }

    /**
     * Runs only while activated and the list is idle; with allowExtended, the tracker is notified
     * only when its current item changed.
     */
    public static void checkPrefetch(FeedView presenter, boolean allowExtended) {
        if (!presenter.activated || presenter.recyclerView.getScrollState() != 0) {
            return;
        }

        boolean changed = presenter.autoRefresher.updateCurrent();
        if (presenter.autoRefresher.hasCurrent() && NewsFeedUtils.isPrefetchAllowed() && (!allowExtended || changed)) {
            presenter.autoRefresher.notifyHidden();
        }
    }

    public static FeedSectionManager controllerOf(FeedView view) {
        return view.controller;
    }

    public static RefreshTrigger setLoadReason(FeedView view, RefreshTrigger reason) {
        view.loadReason = reason;
        return reason;
    }

    public static void resumeCard(BaseCardHolder card) {
        startCard(card);
    }

    public static boolean setTwitterEnabled(FeedView view, boolean enabled) {
        view.twitterEnabled = enabled;
        return enabled;
    }

    /**
     * The "video" key selects one label resource and every other key selects the other.
     */
    public static int getFeedLabelRes(FeedKey feed) {
        return TextUtils.equals(feed.key, "video") ? 2131296894 : 2131296893;
    }

    public static void startRefresh(FeedView view) {
        view.refreshFeed(true);
    }

    public static void pauseCard(BaseCardHolder card) {
        suspendCard(card);
    }

    public static SectionTimer timerOf(FeedView view) {
        return view.timer;
    }

    public static boolean isTwitterEnabled(FeedView view) {
        return view.twitterEnabled;
    }

    public static LinearLayoutManager layoutManagerOf(FeedView view) {
        return view.layoutManager;
    }

    public static void refreshEnabledState(FeedView view) {
        view.updateEnabled();
    }

    public static View progressViewOf(FeedView view) {
        return view.progressView;
    }

    public static void resetTrackingOf(FeedView view) {
        view.resetTracking();
    }

    public static void loadMoreOf(FeedView view) {
        view.loadMore();
    }

    public static Runnable pendingCheckOf(FeedView view) {
        return view.pendingCheck;
    }

    public static List cardsOf(FeedView view) {
        return view.cards;
    }

    public static boolean isActivated(FeedView view) {
        return view.activated;
    }

    /**
     * Only stops an active refresh; when none is running, the indicator and bus are left alone.
     */
    public static void stopRefreshing(FeedView view) {
        if (view.refreshRunning) {
            view.refreshFeed(false);
        }
    }
}
