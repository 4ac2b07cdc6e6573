package unnamed;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.opera.android.op.BuiltinSuggestionProvider;
import com.opera.android.op.FavoritesHelper;
import com.opera.android.op.HistorySuggestionProvider;
import com.opera.android.op.OpSuggestionManager;
import com.opera.android.op.SuggestionManagerFactory;
import com.opera.android.utilities.DisplayUtil;

/**
 * Controller for the search suggestion UI.
 */
public final class SearchSuggestionController
        implements OmniBarCallbacks, SearchEngineListener {

    /** The current popup window. */
    AnchoredPopupWindow popupWindow;

    /** The dialog shown instead of the dropdown, if any. */
    SearchEngineDialog dialog;

    /** The ui for the currently shown suggestions. */
    SuggestionPopup suggestionView;

    /** Objects notified when the suggestions are closed. */
    public ListenerList<SuggestionControllerListener> listeners =
            new ListenerList<SuggestionControllerListener>();

    /** Bridge object for building and executing various searches. */
    SearchBridge navigator;

    /** Current active window, which is used to find dialog parents. */
    private SuggestionHost host;

    /** Toolbar containing the search query. */
    public BaseToolbar searchBox;

    /** List of tabs. */
    private final TabModel tabs;

    /** Manager for generating suggestions. */
    private final OpSuggestionManager suggestionManager;

    /**
     * Constructor.
     *
     * @param searchBox Toolbar containing the search query.
     * @param host Current active window.
     * @param tabs List of tabs.
     * @param navigator Bridge object for building and executing searches.
     */
    public SearchSuggestionController(
            BaseToolbar searchBox, SuggestionHost host, TabModel tabs,
            SearchBridge navigator) {
        // Registers a subscriber whose events toggle or dismiss the dropdowns, so this controller
        // gets them before any suggestion UI exists.
        this.host = host;
        this.tabs = tabs;
        this.searchBox = searchBox;
        this.navigator = navigator;
        EventBus.register(new SuggestionEventSubscriber(this));
        // The manager may not exist yet. In that case this controller never hears about engine
        // changes. When engines are already loaded, addListener calls clearSuggestions at once.
        if (SearchEngineManager.instance != null) {
            SearchEngineManager.instance.addListener(this);
        }

        // Each provider below is registered under a string key. The order of the AddProvider calls
        // is the order in which they are added to the manager.
        suggestionManager = SuggestionManagerFactory.CreateSuggestionManager();

        OpSuggestionManager manager = suggestionManager;
        BaseToolbar box = this.searchBox;
        // Called before the bookmark manager is requested and before any provider is built.
        AppServices.ensureInitialized();

        // Bookmarks
        AppServices.getBookmarkManager();
        manager.AddProvider(
                NativeBookmarkManager.getSuggestionProvider(),
                SuggestionType.BOOKMARK.toString());

        // Favorites
        manager.AddProvider(
                FavoritesHelper.CreateSuggestionProvider(),
                SuggestionType.FAVORITE.toString());

        // History
        manager.AddProvider(
                new HistorySuggestionProvider(false),
                SuggestionType.HISTORY.toString());

        // Search suggestions.
        SearchSuggestionSource searchSource =
                new SearchSuggestionSource(SearchEngineManager.instance);
        // Each source also follows toolbar state, so its listener is registered on the toolbar
        // before the source is wrapped as a provider.
        box.setToolbarListener(searchSource.state);
        manager.AddProvider(
                new OpSuggestionProviderAdapter(searchSource),
                SuggestionType.SEARCH.toString());

        // Top sites
        AbstractSuggestionSource bookmarkSource =
                new BookmarkSuggestionSource();
        box.setToolbarListener(bookmarkSource.state);
        // These two keys are plain strings, not SuggestionType names. Any code that looks
        // providers up by key must use the same literals.
        manager.AddProvider(
                new OpSuggestionProviderAdapter(bookmarkSource),
                "TOP_SITE_SNOW");

        AbstractSuggestionSource topSource = new TopSuggestionSource();
        box.setToolbarListener(topSource.state);
        manager.AddProvider(
                new OpSuggestionProviderAdapter(topSource),
                "TOP_SITE_HISTORY");

        // Builtin pages
        manager.AddProvider(
                new BuiltinSuggestionProvider(),
                SuggestionType.WEBUI.toString());
    }

    @Override
    public void onTextChanged(CharSequence text) {
        // Every edit queries again with the full new text. While the dialog exists, an edit closes
        // the dropdowns instead.
        updateSuggestions(text.toString());
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Hiding the bar closes everything and notifies listeners. Showing it reopens nothing.
        if (!visible) {
            closeAll();
        }
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onHide() {
    }

    /**
     * Clears the shown suggestions and requests them again for the current
     * search text.
     */
    @Override
    public void clearSuggestions() {
        // Nothing happens, not even a refresh, unless the window is fullscreen, the text is
        // non-empty and no dialog is open.
        if (searchBox.isWindowFullscreen() &&
                !TextUtils.isEmpty(searchBox.getSearchText()) &&
                !isDialogShowing()) {
            if (hasSuggestionView()) {
                // Results are cleared, the manager is cancelled and the queued request is removed
                // before the listener is told. This keeps a result or request from the old query
                // from landing after the clear.
                SuggestionQuery adapter = suggestionView.adapterHolder.query;
                adapter.suggestions.clear();
                adapter.manager.Cancel();
                if (adapter.pending != null) {
                    adapter.handler.removeCallbacks(adapter.pending);
                    adapter.pending = null;
                }
                adapter.listener.setSuggestions(adapter.queryText, adapter.suggestions);
            }
            refreshSuggestions();
        }
    }

    /** Open and closes the current suggestion dropdowns. */
    public void showSuggestions() {
        // Acts as a toggle: if either dropdown exists, both are dismissed instantly and nothing
        // new opens.
        if (isPopupShowing() || isDialogShowing()) {
            dismissDropdowns(true);
        } else {
            if (!DisplayUtil.isTablet()) {
                // The suggestion view is dismissed first so it never shows together with the
                // dialog. The dialog is always null here, because the outer check failed.
                dismissSuggestionView();

                // Create the dialog lazily.
                if (dialog == null) {
                    dialog = new SearchEngineDialog(host,
                            SearchEngineManager.instance);
                    dialog.listener = new SuggestionDialogCallback(this);
                }
            } else {
                // A new popup is made on each open. DropdownDismissListener clears the field on
                // dismiss, and isPopupShowing depends on that.
                popupWindow = new AnchoredPopupWindow(
                        host.activity.getLayoutInflater().inflate(
                                2130903402,
                                (ViewGroup) host.activity.findViewById(
                                        2131493685), false));
                popupWindow.showAsDropDown(
                        host.activity.findViewById(2131493736), 0,
                        host.activity.getResources().getDimensionPixelSize(
                                2131427500));
                popupWindow.setOnDismissListener(
                        new DropdownDismissListener(this));
            }
        }
    }

    /** Creates the suggestion view. */
    public void createSuggestionView() {
        // Keeps at most one view. CurrentPopupDismissListener clears the field, which lets the
        // next call build a fresh one. Requires tabs.currentTab to be non-null.
        if (!hasSuggestionView()) {
            // Observes the selection of a new suggestion.
            SuggestionSelectListener selectListener =
                    new SuggestionSelectListener(this);

            // Observes text chosen in the suggestion list.
            SuggestionTextListener textListener =
                    new SuggestionTextListener(this);

            // Create the suggestion ui.
            suggestionView = new SuggestionPopup(
                    host, suggestionManager, searchBox,
                    tabs.currentTab.isPrivate(),
                    selectListener, textListener);

            // Listen on dismissals.
            suggestionView.popup.setOnDismissListener(
                    new CurrentPopupDismissListener(this));
        }
    }

    /** Refreshes the suggestions for the current search text. */
    public void refreshSuggestions() {
        updateSuggestions(searchBox.getSearchText());
    }

    /** The actual implementation for {@link #refreshSuggestions()}. */
    private void updateSuggestions(String text) {
        // While the dialog exists, queries are replaced by dismissing the dropdowns.
        if (isDialogShowing()) {
            dismissDropdowns(true);
        } else {
            // A view is only created in fullscreen. Outside fullscreen with no view, the text is
            // not queried.
            if (!hasSuggestionView() && searchBox.isWindowFullscreen()) {
                createSuggestionView();
            }
            if (hasSuggestionView() && tabs != null &&
                    tabs.currentTab != null) {
                SuggestionPopup view = suggestionView;
                boolean isPrivate = tabs.currentTab.isPrivate();
                // The query carries the private flag of the current tab. The search bar shows the
                // normalized text, not the raw text.
                view.adapterHolder.query.query(text, isPrivate);
                view.adapterHolder.adapter.state.queryText =
                        HomescreenUtils.normalizeQuery(text);
            }
        }
    }

    /** Whether the dialog is showing or not. */
    private boolean isDialogShowing() {
        // Being "showing" is inferred from the field alone. SuggestionDialogCallback resets it to
        // null when the dialog closes.
        return dialog != null;
    }

    /** Whether the suggestion popup is showing or not. */
    private boolean isPopupShowing() {
        return popupWindow != null;
    }

    /** Whether a suggestion view is active or not. */
    private boolean hasSuggestionView() {
        return suggestionView != null;
    }

    /** Dismiss all dropdowns. */
    final void dismissDropdowns(boolean instant) {
        // Only the dialog takes the instant flag. When both exist, both are dismissed.
        if (isDialogShowing()) {
            dialog.dismiss(instant);
        }
        if (isPopupShowing()) {
            popupWindow.dismiss();
        }
    }

    /** Dismisses the suggestion view. */
    private void dismissSuggestionView() {
        if (hasSuggestionView()) {
            suggestionView.dismiss();
        }
    }

    /** Closes all dropdowns and the suggestion view. */
    public void closeAll() {
        // Unlike the toggle paths, this dismisses without the instant flag. Listeners are notified
        // on every call, even when nothing was open.
        dismissDropdowns(false);
        dismissSuggestionView();

        // Notify listeners that the suggestions were closed.
        for (SuggestionControllerListener listener : listeners) {
            listener.onClosed();
        }
    }
}
