/*
 * Tab page that shows a SocialFeedView for one FeedKey, tagged by the feed id and titled from its
 * constructor. The ExpandController built from the activity and SavedPagesManager is handed to the
 * view on every show before the feed is loaded. Back and select actions are forwarded to the feed
 * view, and setFeedListener swaps the one external scroll listener on it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.opera.android.dashboard.newsfeed.feed.ui.SocialFeedView;
import android.support.v7.widget.RecyclerView;

public final class SocialFeedTabPage implements Page {
    private final String feedId;
    private final String title;
    private final FeedKey source;
    private final View rootView;
    private final SocialFeedView feedView;
    private final ExpandController adapter;

    private RecyclerView.OnScrollListener feedListener;
    private boolean loaded;

    SocialFeedTabPage(LayoutInflater inflater, String feedId, String title, FeedKey source, BaseBrowserActivity pageProvider, SavedPagesManager feedHandler) {
        this.feedId = feedId;
        this.title = title;
        this.source = source;
        View view = inflater.inflate(2130903183, null);
        this.feedView = (SocialFeedView) view.findViewById(2131493433);
        this.rootView = AppInfo.wrapView(view);
        // feedHandler may be null; FeedPageFactory passes one only for the "main_feeds" key.
        this.adapter = new ExpandController(pageProvider, feedHandler);
    }

    @Override
    public final void onShow() {
        this.feedView.busStorage = this.adapter;
        // The second argument is true only on the first show, because loaded is set right after.
        this.feedView.setFeed(source, !loaded);
        this.loaded = true;
        this.rootView.setVisibility(View.VISIBLE);
        this.feedView.activate();
    }

    @Override
    public final void onHide() {
        // Hiding only changes visibility; the feed view and its scroll listener stay attached.
        this.rootView.setVisibility(View.GONE);
    }

    @Override
    public final View getView() {
        return this.rootView;
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final String getTag() {
        return this.feedId;
    }

    @Override
    public final String getSubtitle() {
        return "";
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final boolean isClosable() {
        return false;
    }

    @Override
    public final boolean canGoBack() {
        // Back is claimed only while a refresh is pending, and onBack then asks the feed to
        // reload.
        return this.feedView.refreshPending;
    }

    @Override
    public final void onBack() {
        this.feedView.requestReload();
    }

    @Override
    public final boolean isSelected() {
        // Selected means scrolled to the top; onSelect and onDestroy both scroll back there.
        return this.feedView.isAtTop();
    }

    @Override
    public final void onSelect() {
        this.feedView.scrollToTop();
    }

    @Override
    public final void onDestroy() {
        this.feedView.scrollToTop();
    }

    public final void setFeedListener(RecyclerView.OnScrollListener listener) {
        // Passing the current listener again does nothing, so it is never added twice; a new one
        // replaces the old.
        if (listener != this.feedListener) {
            if (this.feedListener != null) {
                this.feedView.removeScrollListener(this.feedListener);
            }

            this.feedListener = listener;
            this.feedView.addScrollListener(this.feedListener);
        }

    }
}
