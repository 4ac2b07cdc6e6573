/*
 * Links the feed pager to the browser's tabs. It tracks which feed is shown and queues a feed to
 * select until the presenter is resumed. It also runs one RxJava timer, which either polls for
 * new-article counts or backs off. Tab observers snap moved start-page tabs back to the default
 * feed and restart or refresh the timer when the start page is entered or left. Most methods read
 * feedAdapter, pager and feedBar directly, so these must be assigned first. Every scheduleUpdate
 * replaces the shared subscription.
 */
package unnamed;

import com.opera.android.R;
import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.opera.android.widget.PageIndicatorContainerLayout;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.chromium.base.CommandLine;
import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public abstract class FeedPresenter implements CategoryChangeListener {
    private static final TimeUnit defaultUnit = TimeUnit.MINUTES;

    public final boolean enabled;
    public final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override public final void onClick(View v) {
                model.currentTab.stopLoading();
        }
    };
    public final ViewGroup container;
    public final TabModel model;
    public FeedPagerController feedAdapter;
    public FeedHeader feedBar;
    public ViewPager pager;
    public PageIndicatorContainerLayout indicator;
    /**
     * Tabs recorded as moved. When a start-page tab found here is selected, it is removed and
     * snapped back to the default feed once.
     */
    HashSet<Tab2> dismissedItems = new HashSet<>();
    public FeedKey pendingFeed;
    public boolean delayed;
    public boolean suppressed;
    public boolean resumed;
    public boolean visible;
    public View emptyView;
    public boolean needsReload;
    FeedKey lastFeed;
    boolean switchPending;

    private Subscription subscription;
    private long intervalValue;
    private TimeUnit intervalUnit;
    private boolean pendingRefresh;

    private FeedPresenter(ViewGroup root, CommandLine commandLine, TabModel model, byte ignore) {
        enabled = true;
        this.container = (ViewGroup) root.findViewById(R.id.feed_container);
        this.model = model;
        // The poll period is one minute by default. With the news-update-time-interval switch it
        // is the switch's value in seconds, or 10 if the switch has no value.
        if (commandLine.hasSwitch("news-update-time-interval")) {
            // parseLong throws NumberFormatException for a non-numeric switch value.
            intervalValue = Long.parseLong(commandLine.getSwitchValue("news-update-time-interval", "10"));
            intervalUnit = TimeUnit.SECONDS;
        } else {
            intervalValue = 1;
            intervalUnit = defaultUnit;
        }
        this.model.addObserver(new TabModelObserver() {
            @Override public final void onTabMoved(Tab2 previous, Tab2 current) {
                dismissedItems.add(previous);
            }

            @Override public final void onTabRemoved(Tab2 tab) {
                dismissedItems.remove(tab);
            }

            @Override public final void onTabSelected(Tab2 previous, Tab2 current) {
                // stale means the start page is being entered or left. requested means a refresh
                // was suppressed earlier and the start page is shown again.
                boolean stale = true;
                boolean requested = false;
                if (current.isStartPage()) {
                    requested = suppressed;
                } else if (previous == null || !previous.isStartPage()) {
                    stale = false;
                }
                boolean present = feedAdapter != null;
                if (present && current.isStartPage() && dismissedItems.remove(current)) {
                    scrollToFeed(getDefaultFeed(), false);
                    notifyCurrentPage();
                }
                // A suppressed refresh is posted instead of restarting the timer, and
                // onRefreshRequest then resets the flags. Otherwise, entering or leaving the start
                // page restarts the timer.
                if (requested) {
                    postRefreshEvent();
                } else if (stale) {
                    scheduleNextUpdate();
                }
            }
        });
        this.model.addSelectionListener(new NoOpTabObserver() {
            // Same restore as on tab selection, for a dialog opened on a moved start-page tab.
            @Override public final void onDialogRequested(Tab2 tab2, boolean isFeedPage) {
                boolean present = feedAdapter != null;
                if (present && tab2.isStartPage() && dismissedItems.remove(tab2)) {
                    scrollToFeed(getDefaultFeed(), false);
                    notifyCurrentPage();
                }
            }
        });
    }

    public FeedPresenter(ViewGroup container, CommandLine commandLine, TabModel model) {
        this(container, commandLine, model, (byte) 0);
    }

    /**
     * Returns null for any default-page setting other than NEWS_FEED or SPEED_DIAL.
     */
    protected FeedKey getDefaultFeed() {
        FeedKey key;
        switch (AppServices.getSettings().getDefaultFeedsPage()) {
            case NEWS_FEED:
                key = FeedConfig.MAIN_FEED;
                break;
            case SPEED_DIAL:
                key = FeedConfig.SPEED_DIALS;
                break;
            default:
                key = null;
        }
        return key;
    }

    protected FeedAdapter createAdapter(BaseBrowserActivity activity2, boolean personalized) {
        return new FeedAdapter(activity2, personalized);
    }

    public final void refreshAdapter() {
        if (feedAdapter != null) {
            getAdapter().refreshAll();
        }
    }

    /**
     * resumed is set first, so isAutoRefreshEnabled holds for updates scheduled from here. A
     * queued feed wins over a pending refresh, which then only runs if the scroll finds the feed.
     */
    public final void show() {
        resumed = true;
        FeedHeader bar = feedBar;
        bar.loadRequested = true;
        bar.update();
        if (pendingFeed != null) {
            scheduleLoad();
        } else {
            refreshIfPending();
        }
    }

    public final void pause() {
        resumed = false;
    }

    final void scheduleLoad() {
        // Delayed by 500 ms. pendingFeed is read again when the runnable runs, because events such
        // as onFeedRemoved may clear it in between. It is cleared whether or not the scroll found
        // the feed.
        pager.postDelayed(new Runnable() {
            @Override public final void run() {
                if (pendingFeed != null) {
                    if (scrollToFeed(pendingFeed, true)) {
                        refreshIfPending();
                    }
                    pendingFeed = null;
                }
            }
        }, 500);
    }

    boolean scrollToFeed(FeedKey key, boolean animate) {
        // Only a non-negative position from positionOf moves the pager, and the result reports
        // whether it did.
        int position = feedAdapter.positionOf(key);
        boolean scrolled = false;
        if (position >= 0) {
            pager.setCurrentItem(position, animate);
            scrolled = true;
        }
        return scrolled;
    }

    final void refreshIfPending() {
        // The flag is cleared after posting, so a second call does nothing.
        if (pendingRefresh) {
            postRefreshEvent();
            pendingRefresh = false;
        }
    }

    /**
     * Posts nothing when no feed is shown. Handlers of FeedRequestParams, such as
     * onRefreshRequest, then restart the timer.
     */
    public final void postRefreshEvent() {
        RefreshTrigger trigger = RefreshTrigger.DEFAULT;
        FeedKey key = currentFeed();
        if (key != null) {
            EventBus.post(new FeedRequestParams(key, trigger));
        }
    }

    public final boolean isAutoRefreshEnabled() {
        return visible && resumed;
    }

    public final void scheduleNextUpdate(){
        // While visible and resumed, polling starts after one interval. Otherwise the back-off
        // timer fires after 10 units of intervalUnit, which is 10 minutes by default.
        scheduleUpdate(isAutoRefreshEnabled() ? intervalValue : 10);
    }

    public final void scheduleUpdate(long delay) {
        // Cancelling first keeps at most one timer alive. The friends-of-friends feed and an empty
        // pager get no timer.
        cancelUpdate();
        final FeedKey feedKey = currentFeed();
        if(feedKey != null && !feedKey.equals(FeedConfig.FRIENDS_OF_FRIENDS)) {
            Action1<Throwable> errCallback = new Action1<Throwable>() {
                @Override public final void call(Throwable e) {
                    MainThread.init();
                }
            };

                // The mode is fixed at scheduling time, so a later change to visible or resumed
                // only takes effect on the next scheduleUpdate.
                if(isAutoRefreshEnabled()) {
                    // Periodically poll for new articles and show a badge when there are any
                    subscription = Observable
                            .timer(delay, intervalValue, intervalUnit)
                            .subscribeOn(Schedulers.io())
                            .flatMap(new Func1<Long, Observable<Integer>>() {
                                // Called for each timer tick. The tick value is unused, and only
                                // the feed's key string goes to the repository.
                                @Override public final Observable<Integer> call(Long interval) {
                                    return ArticleRepository.getInstance().getRandomBatchSize(feedKey.key);
                                }
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<Integer>() {
                                @Override public final void call(Integer quantity) {
                                    // The badge shows only for a positive count while emptyView
                                    // exists and is visible. Clicking it runs onClickListener,
                                    // which stops the current tab's loading.
                                    if (quantity > 0 && emptyView != null && emptyView.getVisibility() == View.VISIBLE) {
                                        feedBar.showStatus(feedKey, FeedStatus.BADGE, String.valueOf(quantity), emptyView, onClickListener);
                                    }
                                }
                            }, errCallback);
                } else {
                    subscription = Observable
                            .timer(delay, intervalUnit)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<Long>() {
                                @Override public final void call(Long ignore) {
                                    // The first timeout sets delayed and reschedules after 50
                                    // units of intervalUnit. The second timeout sets suppressed
                                    // and stops, until a refresh request or start-page selection
                                    // clears the state.
                                    if (!delayed) {
                                        delayed = true;
                                        scheduleUpdate(50);
                                    } else {
                                        suppressed = true;
                                        cancelUpdate();
                                    }
                                }
                            }, errCallback);
                }
        }
    }

    final void cancelUpdate() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    public final FeedKey currentFeed() {
        FeedKey feedKey = null;
        // Null when there is no adapter or it has no pages. Otherwise it is the key under the
        // pager's current item.
        if (feedAdapter != null && feedAdapter.adapter.getCount() != 0) {
            feedKey = feedAdapter.getFeedKeyAt(pager.getCurrentItem());
        }
        return feedKey;
    }

    @Override public final void onFeedEvent(FeedKey key, String title) {
        // Queues the feed only while the start page is shown, and drops any pending refresh.
        if (model.currentTab.isStartPage()) {
            pendingFeed = key;
            pendingRefresh = false;
        }
    }

    @Override public final void onFeedRemoved(FeedKey key, String title) {
        pendingFeed = null;
    }
    
    @Override public final void onFeedProgress(FeedKey feedKey, int current, int total) {
    }

    @Override public final void onFeedsUpdated(List<NewsCategory> categories) {
        pendingFeed = null;
    }

    public static void reset() {
    }

    protected abstract View createView(Activity activity);

    public final boolean isFeedSelected(FeedsPage type) {
        boolean isSelected = false;
        // Returns false for any FeedsPage other than the two handled.
        FeedKey feedKey = getAdapter().getFeedKey(pager.getCurrentItem());
        switch (type) {
            case NEWS_FEED:
                isSelected = FeedConfig.MAIN_FEED.equals(feedKey);
                break;
            case SPEED_DIAL:
                isSelected = FeedConfig.SPEED_DIALS.equals(feedKey);
        }
        return isSelected;
    }

    /**
     * While paused, the key is queued, and show picks it up through scheduleLoad.
     */
    public final void selectFeedLater(FeedKey key) {
        if (resumed) {
            scrollToFeed(key, true);
        } else {
            pendingFeed = key;
        }
    }

    public final void notifyCurrentPage() {
        FeedPagerPage feedPage = getAdapter().pages.get(pager.getCurrentItem());
        feedPage.onDeselected();
    }
    
    public final void drainItems() {
        if (feedAdapter != null) {
            for (FeedPagerPage page : getAdapter().pages) { }
        }
    }

    public final FeedAdapter getAdapter() {
        return feedAdapter.getFeedAdapter();
    }
}
