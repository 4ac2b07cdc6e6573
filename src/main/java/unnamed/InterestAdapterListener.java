/*
 * Passes change notifications from the model's item list on to the RecyclerView adapter, one
 * adapter call per list event. When the topic header row changes, it also recomputes the follow
 * counts shown on the Twitter and Facebook account rows, so those rows stay in line with the
 * header.
 */
package unnamed;

import java.util.Collection;

final class InterestAdapterListener implements ListObserver {
    final InterestSourcePageFragment fragment;

    InterestAdapterListener(InterestSourcePageFragment interestSourceFragment2) {
        this.fragment = interestSourceFragment2;
    }

    @Override
    public final void onItemInserted(int position) {
        this.fragment.adapter.notifyItemInserted(position);
    }

    @Override
    public final void onItemChanged(int position, Object item) {
        ListItem listItem = (ListItem) item;
        this.fragment.adapter.notifyItemChanged(position);
        // View type 103 is the topic header and 102 the account entry, as the fragment registers
        // them in onCreate.
        if (listItem.getViewType() == 103) {
            // Refresh the follow counts of the account entries
            FollowCounts followCounts = NewsFeedStore.getFollowings();
            // When no follow counts are stored, only the header row is redrawn.
            if (followCounts != null) {
                for (ListItem item2 : this.fragment.dataSource.items.itemsOfType(102)) {
                    SourceHeader info = (SourceHeader) item2.getPayload();
                    // Rows for any other account type keep their count but are still marked as
                    // changed.
                    switch (info.accountType) {
                        case TWITTER:
                            info.count = followCounts.getTotalCount(InterestSourceType.INTEREST_SOURCE_TWITTER);
                            break;
                        case FACEBOOK:
                            info.count = followCounts.getTotalCount(InterestSourceType.INTEREST_SOURCE_FACEBOOK);
                            break;
                        default:
                            break;
                    }
                    // If the list reports this change back through onItemChanged, the item has
                    // type 102, so the count refresh does not run again for it.
                    this.fragment.dataSource.items.notifyItemChanged(item2);
                }
            }
        }
    }

    @Override
    public final void onItemRemoved(int position) {
        this.fragment.adapter.notifyItemRemoved(position);
    }

    @Override
    public final void onItemsInserted(int position, Collection items) {
        this.fragment.adapter.notifyItemRangeInserted(position, items.size());
    }

    @Override
    public final void onDataReset() {
        this.fragment.adapter.notifyDataSetChanged();
    }
}
