/*
 * Hosts the downloads screen and owns the selection set and the list adapter. On view creation it
 * wires the panel, undo controller, click handler and observers around them. The selection
 * notifies both SelectionChangeListener, which drives the action mode, and the adapter. The
 * adapter is filled with started downloads and then follows the manager through its listener.
 * onDestroyView undoes the registrations that onCreateView made.
 */
package unnamed;

import com.opera.android.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.opera.android.OperaApplication;
import com.opera.android.downloads.DownloadsPanel;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DownloadsFragment extends BaseToolbarFragment implements OptionsItemListener {
    DownloadsPanel panel;
    private UndoController<DownloadEntry> listAdapter;
    DownloadItemClickListener clickHandler;
    private BrowserDownloadManager manager;
    private MenuItem clearItem;
    private RefreshObserver refreshObserver;

    /**
     * These are initialized with the fields, so the constructor can register listeners on them
     * before any view exists.
     */
    final ObservableLongSet selection = new ObservableLongSet();
    final DownloadListAdapter items = new DownloadListAdapter(selection);

    public DownloadsFragment() {
        super(R.string.profile_tab_downloads);

        selection.addListener(new SelectionChangeListener(this));
        selection.addListener(items);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        manager = OperaApplication.getOperaApplication(getActivity()).getScopeManager().downloads;

        panel = (DownloadsPanel) inflater.inflate(R.layout.downloads_panel, contentContainer, false);
        contentContainer.addView(panel);

        listAdapter = UndoController.create(getActivity(), container, new ItemListUpdateListener(this), items, false);

        clickHandler = new DownloadItemClickListener(selection, manager, items, listAdapter);
        // Must come after the handler is built, and the handler needs listAdapter, so this order
        // is fixed.
        items.downloadManager = clickHandler;
        refreshObserver = new RefreshObserver(this);
        items.registerAdapterDataObserver(refreshObserver);

        // Swap the panel's adapter and move the panel's observer over to it.
        DownloadsPanel downloadsPanel = panel;
        DownloadListAdapter adapter = items;
        // The old adapter is first detached from the panel observer, so it no longer refreshes the
        // panel after the swap.
        RecyclerView.Adapter oldAdapter = downloadsPanel.listView.getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(downloadsPanel.observer);
        }
        downloadsPanel.listView.setAdapter(adapter);
        // Runs before the observer is registered, so the panel's empty state reflects the new
        // adapter at once.
        downloadsPanel.updateEmptyState();
        if (adapter != null) {
            adapter.registerAdapterDataObserver(downloadsPanel.observer);
        }

        // Only started downloads are listed; the list is presized to the manager's full count.
        List<DownloadEntry> its = new ArrayList<>(Collections.unmodifiableList(manager.downloads).size());
        {
            List<DownloadEntry> list = Collections.unmodifiableList(manager.downloads);
            for (int i = 0, listSize = list.size(); i < listSize; i++) {
                final DownloadEntry it = list.get(i);
                if (it.started) {
                    its.add(it);
                }
            }
        }
        items.setItems(its);

        manager.addListener(items.listener);
        toolbar.inflateMenu(R.menu.downloads_menu);
        toolbar.setOnMenuItemClickListener(this);
        clearItem = toolbar.getMenu().findItem(R.id.downloads_action_remove_completed);
        // Sets the remove-completed item's first visibility; later changes come through
        // RefreshObserver.
        updateMenuVisibility();

        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Reverses the registrations from onCreateView, so the manager and adapter stop calling
        // into the destroyed view.
        manager.removeListener(items.listener);
        items.unregisterAdapterDataObserver(refreshObserver);
        items.unregisterAdapterDataObserver(panel.observer);
        // With clearItem null, updateMenuVisibility does nothing until the next onCreateView.
        clearItem = null;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        return clickHandler.onMenuItemSelected(panel.getContext(), item);
    }

    /**
     * Shows the remove-completed item only while completedItems is not empty.
     */
    final void updateMenuVisibility() {
        if (clearItem != null) {
            clearItem.setVisible(!items.completedItems.isEmpty());
        }
    }
}
