/*
 * Shows browsing history as a grouped, expandable list. onCreateView inflates a HistoryView into
 * the base fragment's content container and wires a HistoryAdapter fed by the HistoryManager. It
 * then attaches click, long-click, data-set and theme listeners and starts observing the manager
 * last. onDestroyView stops observing, unregisters the theme listener and drops the view
 * references. listView, adapter and emptyShown are package-visible so the listener classes can
 * read and change them. The static report methods send analytics events for row and menu actions.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.opera.android.history.HistoryAdapterView;
import com.opera.android.history.HistoryView;
import com.opera.android.op.HistoryManager;

public final class HistoryFragment extends BaseToolbarFragment implements OptionsItemListener {
    /**
     * Null outside the view's lifetime, which ThemeChangeListener checks for.
     */
    HistoryAdapterView listView;
    HistoryAdapter adapter;
    private HistoryView historyView;
    private ThemeChangeListener themeListener;
    private final HistoryManager historyManager = AppServices.getHistoryManager();
    private final HistoryEmptyStateObserver adapterObserver = new HistoryEmptyStateObserver(this);
    /**
     * True while the toolbar menu is inflated; HistoryEmptyStateObserver flips it when the list
     * changes between empty and non-empty.
     */
    boolean emptyShown;

    /**
     * Maps a context-menu item id to an analytics action name. An unknown id is sent with a null
     * action.
     */
    static void reportDialogAction(int itemId, int position) {
        String action;
        switch (itemId) {
            case 2131494026:
                action = "open";
                break;
            case 2131494027:
                action = "copy_address";
                break;
            case 2131494028:
                action = "remove";
                break;
            default:
                action = null;
                break;
        }
        AppServices.getAnalytics().onCustomEvent(AnalyticsEvent.create("history_dialog").put("action", action).put("position", Integer.valueOf(position)).build());
    }

    static void reportItemAction(int position, String action) {
        AppServices.getAnalytics().onCustomEvent(AnalyticsEvent.create("history_item").put("action", action).put("position", Integer.valueOf(position)).build());
    }

    public HistoryFragment() {
        super(2131296951);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        View view = super.onCreateView(inflater, container, state);
        this.historyView = (HistoryView) inflater.inflate(2130903275, this.contentContainer, false);
        this.contentContainer.addView(this.historyView);
        this.adapter = new HistoryAdapter(getActivity(), this.historyManager);
        this.adapter.registerDataSetObserver(this.adapterObserver);
        HistoryView historyView = this.historyView;
        HistoryAdapter historyAdapter = this.adapter;
        // The view, its list and the adapter refer to each other. The view holds the adapter, and
        // the adapter holds the list as view so that menu listeners can run row animations through
        // it.
        historyView.adapter = historyAdapter;
        HistoryAdapterView historyAdapterView = historyView.listView;
        this.listView = historyAdapterView;
        historyAdapterView.setEmptyView(EmptyPlaceholder.create(2131296558, 2130837770).bind(historyView));
        historyAdapterView.swapAdapter(historyAdapter);
        historyAdapterView.setOnItemClickListener(new HistoryItemClickListener(this, historyAdapter));
        historyAdapterView.setOnItemLongClickListener(new HistoryItemLongClickListener(this, historyAdapter));
        historyAdapter.view = historyAdapterView;
        this.themeListener = new ThemeChangeListener(this);
        EventBus.register(this.themeListener);
        // Inflates the menu at once if the adapter already has rows, since the observer reacts
        // only to later changes.
        updateEmptyView();
        // Observing starts only after every listener is attached.
        this.historyManager.Observe(true);
        return view;
    }

    @Override
    public final void onDestroyView() {
        // Stops observing first, then gives the manager a fresh HistoryAdapterCallback for the
        // adapter.
        this.historyManager.Observe(false);
        HistoryAdapter historyAdapter = this.adapter;
        historyAdapter.historyManager.SetCallback(new HistoryAdapterCallback(historyAdapter));
        // The null check means a repeated call does not unregister twice.
        if (this.themeListener != null) {
            EventBus.unregister(this.themeListener);
            this.themeListener = null;
        }
        // With listView cleared, a late theme event does nothing.
        this.listView = null;
        this.historyView = null;
        super.onDestroyView();
    }

    /**
     * Only adds the menu; clearing it when the list empties is left to HistoryEmptyStateObserver.
     */
    final void updateEmptyView() {
        if (!this.adapter.isEmpty()) {
            this.toolbar.inflateMenu(2131886094);
            this.toolbar.setOnMenuItemClickListener(this);
        }
    }

    /**
     * Only the remove-all item is handled. Returning false for other items leaves them unconsumed.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case 2131494050:
                AppServices.getAnalytics().onCustomEvent(AnalyticsEvent.create("history_menu").put("action", "remove_all").build());
                // The tag names the confirmation dialog in the fragment manager.
                new ClearHistoryDialog().show(getActivity().getFragmentManager(), "clear-history-confirmation");
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }
}
