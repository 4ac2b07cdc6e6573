/*
 * PagerAdapter over a list of FeedPagerPage objects, one per entry in the given map, built through
 * the overridable createPage. Each instantiated view is tagged with its page, so destroyItem and
 * getItemPosition can find the page again. Every scroll listener in listeners is attached to a
 * page when its view is created.
 */
package unnamed;

import com.opera.android.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.RecyclerView;

public class FeedPagerAdapter extends PagerAdapter {
    final LayoutInflater inflater;
    public final ArrayList<FeedPagerPage> pages;
    /**
     * Listeners reach a page only when its view is instantiated, so a listener added later only
     * reaches pages as they are recreated.
     */
    public final ListenerList<RecyclerView.OnScrollListener> listeners = new ListenerList<RecyclerView.OnScrollListener>();

    @Override public final CharSequence getPageTitle(int position) {
        return pages.get(position).getTitle();
    }

    FeedPagerAdapter(LayoutInflater inflater) {
        this(inflater, new HashMap<FeedKey, String>());
    }

    public FeedPagerAdapter(LayoutInflater inflater, Map<FeedKey, String> feeds) {
        this.inflater = inflater;
        // Page order follows the map's iteration order. With the one-argument constructor the map
        // is empty, so there are no pages.
        pages = new ArrayList<FeedPagerPage>(feeds.size());
        for (Map.Entry<FeedKey, String> store : feeds.entrySet()) {
            pages.add(createPage(this.inflater, store.getKey(), store.getValue(), true, false));
        }
    }

    @Override public final int getCount() {
        return pages.size();
    }

    @Override public final boolean isViewFromObject(View view, Object object) {
        // The views themselves are the objects that instantiateItem returns.
        return view == object;
    }

    @Override public final Object instantiateItem(ViewGroup pager, int position) {
        FeedPagerPage store = pages.get(position);
        View view = store.createView(inflater, pager);
        pager.addView(view);
        for (RecyclerView.OnScrollListener listener : listeners) {
            store.addListener(listener);
        }
        view.setTag(R.id.feed_page, store);
        return view;
    }

    @Override public final void destroyItem(ViewGroup pager, int position, Object object) {
        View view = (View) object;
        ((FeedPagerPage) view.getTag(R.id.feed_page)).setActive(false);
        view.setTag(R.id.feed_page, null);
        pager.removeView(view);
    }

    protected FeedPagerPage createPage(LayoutInflater inflater, FeedKey key, String title, boolean contentReady, boolean contentAvailable) {
        return new DefaultFeedPage(inflater, key, title, contentReady, contentAvailable);
    }

    public final void refreshAll() {
        for (FeedPagerPage page : pages) {
            page.setActive(true);
        }
    }

    @Override public final int getItemPosition(Object object) {
        // The tag set in instantiateItem links a view back to its page. A page that is still
        // present keeps its current index.
        int index = pages.indexOf((FeedPagerPage) ((View) object).getTag(R.id.feed_page));
        // -2: the page is gone
        return index != -1 ? index : -2;
    }

    public final FeedKey getFeedKey(int position) {
        return pages.get(position).getFeedKey();
    }

    public void reloadPage(int position) {
        pages.get(position).load();
    }
}
