/*
 * Reacts to a category choice in the bottom navigation bar. It hides the bar for the inbox,
 * refreshes the feed when signed in, and loads the category's title as a URL in the current tab.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.api.DashboardService;

final class CategorySelectedListener implements IndexCallback {

    final NewsfeedBarController owner;

    CategorySelectedListener(NewsfeedBarController owner) {
        this.owner = owner;
    }

    @Override
    public final void onIndexChanged(int i) {
        if (i == NavigationCategory.INBOX) {
            this.owner.navigationBar.setBarVisible(false);
        }
        if (DashboardService.isSignedIn()) {
            this.owner.feed.refreshIfStale();
        }
        String title = this.owner.categories.getTitle(i);
        if (title != null) {
            // When that URL is already loaded, the tab only stops loading instead of reloading it.
            if (title.equals(this.owner.tabs.currentTab.getUrl())) {
                this.owner.tabs.currentTab.stopLoading();
            } else {
                this.owner.tabs.currentTab.loadUrl(title, null, TabOpenSource.Dashboard);
            }
        }
    }
}
