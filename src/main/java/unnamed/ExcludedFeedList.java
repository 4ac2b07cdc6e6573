/*
 * Feed adapter for the social start page. It hides every category whose id is in the collection
 * returned by SocialBrowserActivity.dispatchPendingIntents(), builds SocialFeedPage pages, and has
 * no speed dial page. Hidden categories still sit in the category manager's list, so moveCategory
 * lowers each position lying past a hidden category before handing the move to the base adapter.
 */
package unnamed;

import android.view.LayoutInflater;

import com.opera.android.SocialBrowserActivity;

import java.util.List;

final class ExcludedFeedList extends FeedAdapter {
	final SocialBrowserToolbar toolbar;

	@Override
	protected final boolean isCategoryVisible(NewsCategory category) {
		// An excluded id hides the category no matter what the base visibility rules say. For
		// other categories the base rules decide.
		if(SocialBrowserActivity.dispatchPendingIntents().contains(category.getId())) {
			return false;
		}
		return super.isCategoryVisible(category);
	}

	@Override
	public final void moveCategory(FeedKey key, int from, int to) {
		int adjustedFrom = from;
		int adjustedTo = to;
		// Excluded categories are not shown, so shift the positions past them
		for(String excludedId : SocialBrowserActivity.dispatchPendingIntents()) {
			// The list is fetched again for each excluded id, and each id is looked up by a linear
			// scan.
			List<NewsCategory> configs = categoryManager.getCategories();
			int excludedIndex = -1;
			for(int i = 0; i < configs.size(); i++) {
				if(configs.get(i).getId().equals(excludedId)) {
					excludedIndex = i;
					break;
				}
			}
			// An excluded id that is not in the manager's list leaves both positions unchanged.
			if(excludedIndex >= 0) {
				// The comparison uses the original to and from values, so every hidden index is
				// checked against the same inputs. For example, with categories [a, b, c, d] and b
				// excluded (index 1), a move from 3 to 2 becomes a move from 2 to 1.
				if(to > excludedIndex) {
					adjustedTo--;
				}
				if(from > excludedIndex) {
					adjustedFrom--;
				}
			}
		}
		super.moveCategory(key, adjustedFrom, adjustedTo);
	}

	/** The social start page shows its dials at the top of its feed, not as a page. */
	@Override
	protected final FeedPagerPage createSpeedDialPage() {
		return null;
	}

	@Override
	protected final FeedPagerPage createPage(LayoutInflater inflater, FeedKey key, String name, boolean isActive, boolean isRemovable) {
		return new SocialFeedPage(this, inflater, key, name, isActive, isRemovable);
	}

	/**
	 * The toolbar is kept only as a field. The activity and the enabled flag go to the base
	 * adapter.
	 */
	ExcludedFeedList(SocialBrowserToolbar toolbar, BaseBrowserActivity activity, boolean enabled) {
		super(activity, enabled);
		this.toolbar = toolbar;
	}
}
