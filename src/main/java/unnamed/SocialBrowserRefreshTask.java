/*
 * Hooks the feed controller's scroll listener into the social browser's feed pager. The listener
 * is added both to the adapter's listener list and to each page the adapter already holds.
 */
package unnamed;

import com.opera.android.SocialBrowserActivity;

import java.util.Iterator;
import android.support.v7.widget.RecyclerView;

public final class SocialBrowserRefreshTask implements Runnable {
    final SocialBrowserActivity activity;

    public SocialBrowserRefreshTask(final SocialBrowserActivity socialBrowserActivity) {
        this.activity = socialBrowserActivity;
    }

    @Override
    public final void run() {
        final FeedPagerAdapter adapter = this.activity.contentView.getAdapter();
        final RecyclerView.OnScrollListener listener = SocialBrowserActivity.getFeedController(this.activity).scrollListener;
        adapter.listeners.add(listener);
        final Iterator<FeedPagerPage> iterator = adapter.pages.iterator();
        while (iterator.hasNext()) {
            iterator.next().addListener(listener);
        }
    }
}
