/*
 * RecyclerView adapter that lists the fragment's recently closed tabs, one row per ClosedTab in
 * list order. Each row shows the title and external URL and carries the raw URL as its tag. The
 * fragment is the rows' click listener and uses that tag to reopen the tab.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.opera.android.browser.BrowserUtils;
import android.support.v7.widget.RecyclerView;

final class ClosedTabsAdapter extends RecyclerView.Adapter {
    final RecentlyClosedTabsFragment fragment;

    private ClosedTabsAdapter(final RecentlyClosedTabsFragment recentlyClosedTabsFragment) {
        fragment = recentlyClosedTabsFragment;
    }

    ClosedTabsAdapter(final RecentlyClosedTabsFragment recentlyClosedTabsFragment, final byte b) {
        this(recentlyClosedTabsFragment);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(2130903388, parent, false);
        // The fragment is passed as the click listener, so row taps reach its onClick.
        return new NewsCardViewHolder(itemView, this.fragment);
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder recyclerHolder, final int position) {
        final NewsCardViewHolder newsCardViewHolder = (NewsCardViewHolder)recyclerHolder;
        final ClosedTab closedTab = this.fragment.tabStore.tabs.get(position);
        ((TextView)newsCardViewHolder.itemView.findViewById(2131493803)).setText(closedTab.title);
        ((TextView)newsCardViewHolder.itemView.findViewById(2131493804)).setText(BrowserUtils.getExternalUrl(closedTab.url));
        // The tag holds the stored URL rather than the displayed form, since onClick compares it
        // with ClosedTab.url.
        newsCardViewHolder.itemView.setTag(closedTab.url);
    }

    @Override
    public final int getItemCount() {
        return this.fragment.tabStore.tabs.size();
    }
}
