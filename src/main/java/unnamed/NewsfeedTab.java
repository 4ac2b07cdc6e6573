/*
 * Page wrapper around a NewsfeedTabsPage. The constructor builds the page's view once, wraps it
 * through AppInfo.wrapView and keeps the URL it was opened for as its tag. Hiding and showing
 * switch that view between GONE and VISIBLE. The title comes from the page and the subtitle is
 * empty; back navigation is not supported and the remaining lifecycle calls do nothing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

public final class NewsfeedTab implements Page {
    private NewsfeedTabsPage page;
    private View view;
    private String url;

    NewsfeedTab(String url, LayoutInflater layoutInflater, NewsfeedTabsPage newsfeedTabsPage) {
        page = newsfeedTabsPage;
        // The view is created with a null parent, so it stays unattached until the host adds the
        // returned view.
        view = AppInfo.wrapView(newsfeedTabsPage.createView(layoutInflater, null));
        this.url = url;
    }

    @Override
    public final String getTitle() {
        return page.title;
    }

    @Override
    public final String getSubtitle() {
        return "";
    }

    @Override
    public final String getTag() {
        return url;
    }

    /**
     * Hides the tab.
     */
    @Override
    public final void onHide() {
        view.setVisibility(View.GONE);
    }

    /**
     * Shows the tab.
     */
    @Override
    public final void onShow() {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public final boolean isSelected() {
        return NewsfeedTabsPage.isEnabled();
    }

    @Override
    public final boolean isClosable() {
        return true;
    }

    @Override
    public final View getView() {
        return view;
    }

    @Override
    public final void onSelect() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final boolean canGoBack() {
        return false;
    }

    @Override
    public final void onBack() {
    }

    @Override
    public final void onDestroy() {
    }

}
