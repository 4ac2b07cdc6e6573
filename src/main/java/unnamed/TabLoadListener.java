/*
 * When a tab reports a dangerous security state, clears the swipe view's hidden flag, so later
 * layout and attach passes make the view visible.
 */
package unnamed;

import com.opera.android.browser.chromium.ChromiumTab;

public class TabLoadListener extends ChromiumTabListener {
    final SwipeDismissView swipeView;

    protected TabLoadListener(SwipeDismissView swipeView) {
        this.swipeView = swipeView;
    }

    @Override
    public void onSecurityStateChanged(ChromiumTab tab, boolean danger, boolean secure, boolean mixed, String host) {
        if (danger) swipeView.hidden = false;
    }
}
