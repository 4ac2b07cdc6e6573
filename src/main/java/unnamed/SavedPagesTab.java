/*
 * Feed pager page that shows saved pages in a RecyclerView driven by a SavedPagesListController.
 * createView builds the controller. load turns impression tracking on and posts a check, selecting
 * the page turns tracking off and clears recorded impressions, and deselecting scrolls back to the
 * top.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class SavedPagesTab implements FeedPagerPage {
    public final String title;
    private final BaseBrowserActivity activity;
    private final SavedPagesManager manager;
    private final SettingsManager settings;
    public SavedPagesListController pageList;

    public SavedPagesTab(BaseBrowserActivity activity) {
        this.activity = activity;
        this.manager = AppServices.getSavedPages();
        this.settings = AppServices.getSettings();
        this.title = this.activity.getString(2131296716);
    }

    public final View createView(LayoutInflater inflater, ViewGroup group) {
        View view = inflater.inflate(2130903224, group, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(2131493506);
        // Each createView builds a new controller and replaces the field.
        pageList = new SavedPagesListController(activity, manager, recyclerView);
        // On phones, the list gets a bottom margin from a dimension resource; tablets keep the
        // layout's own margin.
        if (!settings.isTablet()) {
            ViewGroup.MarginLayoutParams list = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
            list.bottomMargin = (int) view.getResources().getDimension(2131427501);
            recyclerView.setLayoutParams(list);
        }

        return view;
    }

    public final void setActive(boolean active) {
        if (pageList != null) {
            pageList.detach();
            pageList = null;
        }
    }

    public final String getTitle() {
        return this.title;
    }

    public final void addListener(RecyclerView.OnScrollListener listener) {
    }

    public final boolean hasContent() {
        // Always reports no content.
        return false;
    }

    public final FeedKey getFeedKey() {
        return FeedConfig.FAVORITES;
    }

    public final void load() {
        // Every method that uses the controller checks it for null, because it exists only after
        // createView.
        if (pageList != null) {
            SavedPagesListController tracker = pageList;
            tracker.tracking = true;
            // A new layout pass is requested, and the impression check is posted to the main
            // thread rather than run inline.
            tracker.recyclerView.requestLayout();
            MainThread.post(new ImpressionCheckTask(tracker));
        }

    }

    public final void onSelected() {
        if (pageList != null) {
            // Turns tracking off and forgets recorded impressions, so items can be counted again
            // on a later load.
            pageList.tracking = false;
            pageList.impressed.clear();
        }

    }

    public final void onDeselected() {
        if (pageList != null) {
            pageList.recyclerView.scrollToPosition(0);
        }

    }
}
