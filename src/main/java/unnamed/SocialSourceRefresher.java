/*
 * Completion callback given to child source pages. It drops the followed sources from this page's
 * list, reloads the list and, when needed, refetches the follow counts.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.social.SocialSource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class SocialSourceRefresher implements DoneCallback {
    final InterestSourcePageFragment fragment;

    SocialSourceRefresher(InterestSourcePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Followed rows are collected first and removed in one call, because removing them while
        // iterating could break the iterator.
        List<ListItem> followed = new ArrayList<>();
        Iterator<ListItem> it = this.fragment.dataSource.items.iterator();
        while (it.hasNext()) {
            ListItem listItem = it.next();
            // Only rows of type 101 carry a SocialSource payload, so the type check must come
            // before the cast.
            if (listItem.getViewType() == 101 && ((SocialSource) listItem.getPayload()).isFollowed()) {
                followed.add(listItem);
            }
        }
        this.fragment.dataSource.items.removeAll(followed);
        this.fragment.feedItem = this.fragment.dataSource.loadSources(this.fragment.sourceKey, true);
        // Counts are refetched for the people tab, or for any tab when no counts are stored, but
        // only when a topic header exists to receive them.
        if ((this.fragment.sourceType.equals(InterestSourceType.INTEREST_SOURCE_PEOPLE) || NewsFeedStore.getFollowings() == null) && this.fragment.sourceHeader != null) {
            this.fragment.dataSource.loadFeedsForSource(this.fragment.sourceHeader);
        }
    }
}
