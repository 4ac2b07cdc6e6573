/*
 * Reacts to content events for an InterestSourceFragment by checking which of the fragment's
 * requests the event matches. For the current source list, it replaces the expand row with a
 * header showing follow counts, or passes the event to showExpandItem when no source rows arrived.
 * For the follow-all request, it marks every listed source followed, stores the updated counts and
 * signals completion. For the fallback request, it empties the list and reloads sources. Removal
 * events go to showExpandItem.
 */
package unnamed;

import java.util.List;

final class InterestActionListener implements ContentListener {
    final InterestSourceFragment owner;
    InterestActionListener(InterestSourceFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onUpdated() {

    }

    @Override
    public final void onItemAdded(ContentEvent event) {
        if (owner.currentList != null && owner.currentList.equals(event)) {
            ObservableItemList data = owner.model.items;
            // View type 101 marks social source rows, so their presence means the request returned
            // sources.
            if (owner.model.items.hasItemOfType(101)) {
                // Sources were loaded: drop the expand row and put a header on top
                data.removeItemsOfType(105);
                boolean isAllFollowed = NewsFeedStore.getFollowings() != null && NewsFeedStore.getFollowings().isTotalEqual(owner.sourceType);
                // With no stored counts, the header shows zero and is not marked all-followed.
                int count = NewsFeedStore.getFollowings() == null ? 0 : NewsFeedStore.getFollowings().getTotalCount(owner.sourceType);
                AccountType type;
                switch (owner.sourceType) {
                    case INTEREST_SOURCE_FACEBOOK:
                        type = AccountType.FACEBOOK;
                        break;
                    case INTEREST_SOURCE_TWITTER:
                        type = AccountType.TWITTER;
                        break;
                    default:
                        // Other source types get no header, and returning here also skips the
                        // insert below.
                        return;
                }
                 owner.sourceHeader = new SourceItem(new SourceHeader(type,  0, count, isAllFollowed));
                // Position 0 keeps the header above the source rows.
                data.insertItem(0,  owner.sourceHeader);
            } else {
                InterestSourceFragment.showExpandItem(owner, event);
            }
        } else if ( owner.interestList != null &&  owner.interestList.equals(event)) {
            // "Follow all" finished: mark every listed source as followed
            if ( owner.sourceType.equals(InterestSourceType.INTEREST_SOURCE_FACEBOOK) ||  owner.sourceType.equals(InterestSourceType.INTEREST_SOURCE_TWITTER)) {
                List<? extends ListItem> socialSources =  owner.model.items.itemsOfType(101);
                for (int i = 0; i < socialSources.size(); i++) {
                    ((SocialSourceItem) socialSources.get(i)).value.setFollowed(true);
                }
                FollowCounts tempFollowings = NewsFeedStore.getFollowings();
                if (tempFollowings != null) {
                    // Writes the total count as the followed count and stores it back.
                    tempFollowings.setCount( owner.sourceType, tempFollowings.getTotalCount( owner.sourceType));
                    NewsFeedStore.setFollowings(tempFollowings);
                }
                 owner.tabAdapter.notifyDataSetChanged();
                 owner.completionListener.onComplete();
            }
        } else if ( owner.fallbackList != null &&  owner.fallbackList == event) {
             owner.model.items.removeAll( owner.model.items);
            InterestSourceFragment.clearPendingItem( owner);
             owner.loadSourceItems();
        }
    }

    @Override
    public final void onItemRemoved(ContentEvent event) {
        InterestSourceFragment.showExpandItem(owner, event);
    }
}
