/*
 * Page showing the saved pages list. Its view is created once at construction and wrapped; showing
 * makes it visible and loads the list, and hiding makes it gone. It counts as selected only when
 * the list exists and is scrolled to the top.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

final class FavoritePage implements Page {
    private final SavedPagesTab savedPages;
    private final View view;
    private final String tag;

    FavoritePage(BaseBrowserActivity activity, String tag) {
        savedPages = new SavedPagesTab(activity);
        view = AppInfo.wrapView(savedPages.createView(LayoutInflater.from(activity), null));
        this.tag = tag;
    }

    @Override
    public final View getView() {
        return view;
    }

    @Override
    public final String getTitle() {
        return savedPages.title;
    }

    @Override
    public final String getTag() {
        return tag;
    }

    @Override
    public final String getSubtitle() {
        // No subtitle; an empty string is returned rather than null.
        return "";
    }

    @Override
    public final void onShow() {
        view.setVisibility(View.VISIBLE);
        savedPages.load();
    }

    @Override
    public final void onHide() {
        view.setVisibility(View.GONE);
        savedPages.onSelected();
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final boolean isClosable() {
        return true;
    }

    @Override
    public final boolean canGoBack() {
        return false;
    }

    @Override
    public final void onBack() {
    }

    @Override
    public final boolean isSelected() {
        // computeVerticalScrollOffset is 0 only at the top, so a list scrolled down by any amount
        // gives false, and so does a null list.
        return savedPages.pageList != null && savedPages.pageList.recyclerView.computeVerticalScrollOffset() == 0;
    }

    @Override
    public final void onSelect() {
        savedPages.onDeselected();
    }

    @Override
    public final void onDestroy() {
        savedPages.onDeselected();
    }
}
