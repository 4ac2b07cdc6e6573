package unnamed;

import com.opera.android.R;
import com.opera.android.dashboard.newsfeed.feed.ui.FeedView;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager page that shows one feed in a FeedView. The view is made when the pager first shows the
 * page; the page brought in front is activated (load), the one left is stopped (onSelected), and a
 * page whose tab is left scrolls back to the top (onDeselected).
 */
public class DefaultFeedPage implements FeedPagerPage {
    final FeedKey key;
    final String title;
    final boolean removable;
    private boolean active;
    /** A load asked for before the pager made the view (a page shown first): done once it is made. */
    private boolean loadPending;
    private FeedView feedView;
    private final List<RecyclerView.OnScrollListener> scrollListeners = new ArrayList<>();

    DefaultFeedPage(LayoutInflater inflater, FeedKey key, String title, boolean active, boolean removable) {
        this.key = key;
        this.title = title;
        this.active = active;
        this.removable = removable;
    }

    protected int getLayoutId() {
        return R.layout.dashboard_feed_view;
    }

    @Override
    public final FeedKey getFeedKey() {
        return key;
    }

    @Override
    public final String getTitle() {
        return title;
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup pager) {
        feedView = (FeedView) inflater.inflate(getLayoutId(), pager, false);
        for (RecyclerView.OnScrollListener listener : scrollListeners) {
            feedView.addScrollListener(listener);
        }
        feedView.setFeed(key, false);
        if (loadPending) {
            loadPending = false;
            feedView.activate();
        }
        return feedView;
    }

    /**
     * A page is made inactive when its view leaves the pager: the view stops its cards and lets its feed go (it
     * leaves the bus with the feed's providers); the pager makes a new view when the page shows again.
     */
    @Override
    public final void setActive(boolean active) {
        this.active = active;
        if (!active && feedView != null) {
            feedView.deactivate();
            feedView.unbind();
            feedView = null;
        }
    }

    @Override
    public final boolean hasContent() {
        return feedView != null && feedView.adapter != null && feedView.adapter.getItemCount() > 0;
    }

    @Override
    public final void addListener(RecyclerView.OnScrollListener listener) {
        if (!scrollListeners.contains(listener)) {
            scrollListeners.add(listener);
            if (feedView != null) {
                feedView.addScrollListener(listener);
            }
        }
    }

    @Override
    public final void load() {
        if (feedView != null) {
            feedView.activate();
        } else {
            loadPending = true;
        }
    }

    @Override
    public final void onSelected() {
        if (feedView != null) {
            feedView.deactivate();
        }
    }

    @Override
    public final void onDeselected() {
        if (feedView != null) {
            feedView.scrollToTop();
        }
    }
}
