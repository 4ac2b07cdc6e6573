/*
 * Hosts the bookmark list in a toolbar fragment and acts as the controller's ItemChangeListener.
 * Selection reports from the controller start, refresh or finish the action mode. Back presses
 * step up one folder, and an emptied folder stack pops the fragments. Toolbar items open editors
 * for a new folder or bookmark in the current folder, or start sign-in, and every menu click is
 * logged.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.opera.android.bookmarks.SimpleBookmarkItem;

public final class BookmarksFragment extends BaseToolbarFragment implements OptionsItemListener, ItemChangeListener {
    final BookmarksController controller;
    boolean allSelected;
    int selectedCount;

    public BookmarksFragment() {
        super(2131296948);
        controller = new BookmarksController(this);
        allSelected = false;
        selectedCount = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        View rootView = super.onCreateView(inflater, container, savedInstance);
        BookmarksController controller = this.controller;
        // The controller's view goes into the base class's content container, and createView also
        // passes that container to the undo controller.
        View listView = controller.createView(inflater, contentContainer, getActivity());
        contentContainer.addView(listView);
        toolbar.inflateMenu(2131886092);
        toolbar.setOnMenuItemClickListener(this);

        AppServices.getSyncController();
        // While sync is not paused, a listener hides the sync item on the first state change; when
        // sync is paused, the item is hidden at once.
        if (!SyncController.isSyncPaused()) {
            AppServices.getSyncController().addListener(new SyncStateListener(this, (byte) 0));
        } else {
            toolbar.getMenu().findItem(2131494042).setVisible(false);
        }

        return rootView;
    }

    /**
     * Releases the drag source and clears every view-bound reference so that the controller can
     * accept a fresh createView. detachObservers runs while adapter is still set, because it
     * removes the adapter from the provider's listeners.
     */
    @Override
    public final void onDestroyView() {
        BookmarksController controller = this.controller;
        if (controller.dragController != null) {
            controller.dragController.release();
            controller.dragController = null;
        }

        controller.dataSource = null;
        // Relies on createView having set loader, which holds whenever a view was created.
        controller.loader.snackbarHelper.dismiss();
        controller.detachObservers();

        controller.dragArea = null;
        controller.adapter = null;
        controller.listView = null;
        controller.rootView = null;

        super.onDestroyView();
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        boolean handled = true;
        // The click is logged before it is handled, including ids this switch does not handle;
        // those return false.
        trackMenuAction(item.getItemId());

        switch (item.getItemId()) {
            case 2131494040:
                BookmarksController controller = this.controller;
                BookmarkViewBuilder folderBuilder = new BookmarkViewBuilder(null, true, true);
                folderBuilder.folder = controller.currentFolder();
                EventBus.post(FragmentNavigation.forFragmentTransit(folderBuilder.build(), 4097));
                break;

            case 2131494041:
                // A blank page entry is opened in the editor as a new bookmark, placed by default
                // in the folder shown.
                SimpleBookmarkItem entry = SimpleBookmarkItem.createNew("", "");
                BookmarkViewBuilder bookmarkBuilder = BookmarkViewBuilder.forNode(entry);
                bookmarkBuilder.folder = this.controller.currentFolder();
                EventBus.post(FragmentNavigation.forFragmentTransit(bookmarkBuilder.build(), 4097));
                break;

            case 2131494042:
                SignInFragment.show("settings");
                break;

            default:
                handled = false;
                break;
        }

        return handled;
    }

    @Override
    public final void onItemChanged(int selectedCount, boolean allSelected) {
        this.selectedCount = selectedCount;
        this.allSelected = allSelected;
        if (selectedCount == 0) {
            finishActionMode();
        } else if (actionMode != null) {
            actionMode.invalidate();
        } else {
            startActionMode(new SelectionActionCallback(this));
        }
    }

    @Override
    public final boolean canGoBack() {
        return true;
    }

    @Override
    public final void handleBack(boolean animated) {
        controller.navigateUp();
    }

    /**
     * Ids not listed here are logged with a null action.
     */
    static void trackMenuAction(int item) {
        TrackingListener trackingListener = AppServices.getAnalytics();
        AnalyticsEvent event = AnalyticsEvent.create("bookmarks_menu");
        String action;

        switch (item) {
            case 2131494040:
                action = "new_folder";
                break;
            case 2131494041:
                action = "new_bookmark";
                break;
            case 2131494042:
                action = "sync";
                break;
            case 2131494043:
                action = "edit";
                break;
            case 2131494044:
                action = "move";
                break;
            case 2131494045:
                action = "delete";
                break;
            case 2131494046:
                action = "open";
                break;
            case 2131494047:
                action = "open_privately";
                break;
            case 2131494048:
                action = "select_all";
                break;
            case 2131494049:
                action = "deselect_all";
                break;
            default:
                action = null;
                break;
        }

        event = event.put("action", action);
        trackingListener.onCustomEvent(event.build());
    }

    @Override
    public final void onDataChanged() {
        popAllFragments();
    }
}
