/*
 * Implements Tab2 over a DelegatingTab whose active Tab wraps a ChromiumTab, with optional
 * internal pages layered on top. observer.getProvider maps a URL to a PageProvider, and a Page
 * found that way supplies titles, subtitles, scrolling and snapshots in place of the web contents.
 * The delegate field holds the internal page being shown; setInternalPage swaps it, and setActive
 * shows or hides it together with the web view. One constructor wraps a live Tab, and the other
 * restores a tab from a TabHistory through a PendingTab, the same form saveState writes back.
 */
package unnamed;

import com.opera.android.R;
import android.app.Activity;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.opera.android.browser.BrowserUtils;
import com.opera.android.browser.Referrer;
import com.opera.android.browser.UrlMangler;
import com.opera.android.browser.UrlMangler$Builder;
import com.opera.android.browser.chromium.ChromiumTab;
import com.opera.android.op.NativeAddToHomescreenDataFetcher;
import com.opera.android.op.Op;

import java.util.HashMap;

import org.chromium.content.browser.ContentViewCore;
import org.chromium.content_public.browser.LoadUrlParams;

/**
 * A {@link Tab2} that is backed by a {@link ChromiumTab}.
 */
public final class WebTab implements Tab2 {

    /**
     * Source of page providers for URL lookups in findDelegate and isInternalUrl, and told of page
     * changes by setInternalPage while loading.
     */
    final TabObserver observer;
    final ListenerList<TabObserver2> listeners = new ListenerList<>();
    private final TitleProvider titleProvider;
    private final int tabId;
    /**
     * Tab-model selection only; isActive reads the web tab's active flag instead.
     */
    private boolean selected;
    private final TabOpenSource origin;
    final DelegatingTab delegatingTab;
    /**
     * The internal page currently shown over the web content, or null when the web page itself is
     * shown; many getters branch on it.
     */
    Page delegate;
    /**
     * Attached directly to the live Tab by the first constructor and handed to PendingTab by the
     * second.
     */
    private final TabEventDispatcher eventDispatcher = new TabEventDispatcher(this, (byte) 0);
    /**
     * Internal pages cached by index for getOrCreateInternalPage; emptied by destroy.
     */
    HashMap<Integer, Page> delegates = new HashMap<>();

    // Switches the shown internal page and notifies the observer while the tab is loading
    static void setInternalPage(WebTab tab, Page page) {
        // Passing the current page again skips the swap, but the loading check below still runs
        // and can notify the observer.
        if (page != tab.delegate) {
            Page previous = tab.delegate;
            // The page is paused and hidden, or shown and resumed, only while the tab is shown
            // (setActive tells the page when that changes); otherwise the page is swapped without them.
            if (previous != null && tab.isActive()) {
                previous.onPause();
                previous.onHide();
            }
            if (page != null && tab.isActive()) {
                tab.showPage(page);
            }
            // Set even when not shown, so hasInternalPage and the getters see the new page at
            // once.
            tab.delegate = page;
        }
        if (tab.delegatingTab.getActiveTab().loading) {
            tab.observer.onPageChanged(tab);
        }
    }

    /**
     * Wraps an existing Tab: this tab's state listener and event dispatcher are attached to its
     * active tab before creation is logged.
     */
    WebTab(
            TabObserver observer,
            TitleProvider titleProvider,
            Tab item,
            int tabId,
            TabOpenSource origin) {
        this.observer = observer;
        this.titleProvider = titleProvider;
        this.tabId = tabId;
        this.origin = origin;
        delegatingTab = new DelegatingTab(item);
        delegatingTab.getActiveTab().listener = new TabStateListener(this, (byte) 0);
        delegatingTab.getActiveTab().addObserver(eventDispatcher);
        logCreation();
    }

    /**
     * Restores a saved tab: the id comes from the history's session id, and the origin is always
     * Reload.
     */
    WebTab(TabObserver observer, TitleProvider titleProvider, DialogQueue dialogQueue,
           TabFactory tabFactory, TabHistory tabHistory) {
        this.tabId = tabHistory.sessionId;
        this.observer = observer;
        this.titleProvider = titleProvider;
        this.origin = TabOpenSource.Reload;
        // Before the history reaches PendingTab, each entry whose URL maps to an internal page
        // takes that page's title in place of its stored one.
        for (TabNavigationEntry navigationEntry : tabHistory.entries) {
            Page delegate = findDelegate(navigationEntry.url);
            if (delegate != null) {
                navigationEntry.title = delegate.getTitle();
            }
        }

        // Unlike the other constructor, the dispatcher and state listener are given to PendingTab
        // instead of being attached here; JS dialogs go through dialogQueue.
        PendingTab factory = new PendingTab(
                tabHistory,
                tabFactory,
                eventDispatcher,
                new TabStateListener(this, (byte) 0),
                new JsDialogHost(this, dialogQueue));
        delegatingTab = new DelegatingTab(factory);
        logCreation();
    }

    /**
     * Only user_agent is handled specially; every other setting name re-applies the web tab's
     * preferences. A null setting throws on equals.
     */
    @Override
    public final void onSettingChanged(String setting) {
        Tab delegate = delegatingTab.getActiveTab();
        if (setting.equals("user_agent")) {
            ChromiumTab chromiumTab = delegate.chromiumTab;
            boolean isDesktop = AppServices.getSettings().isDesktopUserAgent();
            // Web apps keep their user agent, and the switch is skipped while the ContentViewCore
            // or its WebContents is absent.
            if (!chromiumTab.nativeIsWebApp(chromiumTab.nativePointer)) {
                ContentViewCore contentViewCore = chromiumTab.contentViewCore;
                if (contentViewCore != null) {
                    if (contentViewCore.webContents != null) {
                        contentViewCore.webContents.getNavigationController().setUseDesktopUserAgent(isDesktop);
                    }
                }
            }
        } else {
            delegate.chromiumTab.updateWebkitPreferences();
        }
    }

    @Override
    public final void addObserver(TabObserver2 listener) {
        listeners.add(listener);
    }

    @Override
    public final void removeObserver(TabObserver2 listener) {
        listeners.remove(listener);
    }

    @Override
    public final void stopLoading() {
        delegatingTab.stop();
    }

    @Override
    public final int getId() {
        return tabId;
    }

    @Override
    public final String getUrl() {
        // Returns delegatingTab.getTitle(); getRendererUrl, getDisplayString, getEditableString,
        // getExternalUrl, getSearchEngine, getTitle and isStartPage all read that same value as
        // the page URL.
        return this.delegatingTab.getTitle();
    }

    @Override
    public final String getRendererUrl() {
        return BrowserUtils.getRendererUrl(delegatingTab.getTitle());
    }

    @Override
    public final String getTag() {
        // Returns delegatingTab.getUrl(), which getTitle also falls back to when no internal page
        // matches.
        return delegatingTab.getUrl();
    }

    /**
     * An internal page for the URL supplies its subtitle; otherwise BrowserUtils formats the raw
     * URL. getEditableString uses the same subtitle for editing.
     */
    @Override
    public final String getDisplayString() {
        String url = delegatingTab.getTitle();
        Page delegateTab = findDelegate(url);
        return delegateTab != null ? delegateTab.getSubtitle()
                : BrowserUtils.getDisplayString(url);
    }

    @Override
    public final String getEditableString() {
        String url = delegatingTab.getTitle();
        Page delegateTab = findDelegate(url);
        return delegateTab != null ? delegateTab.getSubtitle() : BrowserUtils.getEditableString(url);
    }

    @Override
    public final String getExternalUrl() {
        return BrowserUtils.getExternalUrl(delegatingTab.getTitle());
    }

    @Override
    public final SearchEngineEntry getSearchEngine() {
        return BrowserUtils.getSearchEngine(delegatingTab.getTitle());
    }

    @Override
    public final TabOpenSource getOrigin() {
        return this.origin;
    }

    @Override
    public final String getTitle() {
        String url = delegatingTab.getTitle();
        Page delegateTab = findDelegate(url);
        return delegateTab != null ? delegateTab.getTitle() : delegatingTab.getUrl();
    }

    @Override
    public final int getSecurityLevel() {
        return delegatingTab.getActiveTab().chromiumTab.getSecurityChoice();
    }

    @Override
    public final SslCertificate getCertificate() {
        // Only the first entry of the certificate chain is converted; a null or empty chain gives
        // null.
        byte[][] p = Op.getCertificateChain(delegatingTab.getActiveTab().chromiumTab.getWebContents());
        return p != null && p.length > 0 ? HomescreenUtils.toSslCertificate(p[0]) : null;
    }

    @Override
    public final String getConnectionStatusInfo() {
        return Op.getConnectionStatusInfo(delegatingTab.getActiveTab().chromiumTab.getWebContents());
    }

    @Override
    public final boolean isIdle() {
        Tab delegate = delegatingTab.getActiveTab();
        // Idle means all three hold: the Tab is not loading, the web tab is not busy, and no
        // internal page is shown.
        return !delegate.loading && !delegate.chromiumTab.isBusy() && !hasInternalPage();
    }

    @Override
    public final DescriptorList getHistoryEntries() {
        DescriptorList list = delegatingTab.getActiveTab().chromiumTab.getHistory();
        return new MappedEntries(list, new MappingInterceptor(this));
    }

    @Override
    public final void requestFrameCallback(Runnable callback) {
        ChromiumTab chromiumTab = delegatingTab.getActiveTab().chromiumTab;
        chromiumTab.nativeRequestFrameCallback(chromiumTab.nativePointer, new RunnableCallback(chromiumTab, callback));
    }

    @Override
    public final boolean hasContent() {
        // An internal page counts as content even before the web tab is ready.
        return delegate != null || delegatingTab.getActiveTab().chromiumTab.ready;
    }

    @Override
    public final boolean isLoading() {
        return delegatingTab.getActiveTab().chromiumTab.isBusy();
    }

    @Override
    public final boolean hasImages() {
        // False whenever no internal page is shown.
        return delegate != null && delegate.isClosable();
    }

    @Override
    public final boolean isSecure() {
        return delegatingTab.getActiveTab().chromiumTab.isSecure();
    }

    @Override
    public final int getIndex() {
        return delegatingTab.getActiveTab().index;
    }

    /**
     * The internal page, if any, changes state first. On activation, the Tab opens its active_time
     * section and tracks activate with 0. On deactivation, it closes that section and tracks
     * deactivate with the measured duration, so the duration runs from the last activation.
     */
    @Override
    public final void setActive(boolean visible) {
        if (delegate != null) {
            if (visible) {
                showPage(delegate);
            } else {
                delegate.onPause();
                delegate.onHide();
            }
        }
        Tab activeTab = delegatingTab.getActiveTab();
        if (visible) {
            activeTab.timer.startSection("active_time");
            activeTab.trackAction("activate", 0);
            ChromiumTab chromiumTab = activeTab.chromiumTab;
            chromiumTab.active = true;
            chromiumTab.containerView.setShown(true);
            chromiumTab.contentViewContainer.renderView.setActive(true);
            // The info bar container may be absent; when present, it is shown, marked not hidden
            // and raised above its sibling views.
            if (chromiumTab.infoBarContainer != null) {
                chromiumTab.infoBarContainer.setVisibility(View.VISIBLE);
                chromiumTab.infoBarContainer.hidden = false;
                chromiumTab.infoBarContainer.bringToFront();
            }

            // Tab listeners hear activation only; the deactivation branch makes no matching call.
            for (TabListener observer : activeTab.observers) {
                observer.onTabActivated();
            }
        } else {
            long duration = activeTab.timer.endSection("active_time");
            activeTab.trackAction("deactivate", duration);
            ChromiumTab chromiumTab = activeTab.chromiumTab;
            chromiumTab.active = false;
            chromiumTab.containerView.setShown(false);
            chromiumTab.contentViewContainer.renderView.setActive(false);
            if (chromiumTab.infoBarContainer != null) {
                // INVISIBLE rather than GONE, so the info bars keep their layout space while
                // hidden.
                chromiumTab.infoBarContainer.setVisibility(View.INVISIBLE);
                chromiumTab.infoBarContainer.hidden = true;
            }

        }
    }

    @Override
    public final boolean isPrivate() {
        // Reads delegatingTab.isLoading(); the same flag picks the start page label and the
        // analytics type in logCreation.
        return delegatingTab.isLoading();
    }

    @Override
    public final boolean isPinned() {
        // Same result as isPrivate.
        return isPrivate();
    }

    @Override
    public final boolean isCrashed() {
        return delegatingTab.getActiveTab().chromiumTab.containerView.isCrashViewShown();
    }

    @Override
    public final String getOriginalUrl() {
        return delegatingTab.getOriginalUrl();
    }

    @Override
    public final boolean hasInternalPage() {
        return delegate != null;
    }

    @Override
    public final boolean isInternalUrl() {
        boolean result;
        // The page provider is consulted only when isSecure() is true; otherwise the
        // result is false.
        if (isSecure()) {
            Uri uri = Uri.parse(delegatingTab.getTitle());

            PageProvider pageProvider = observer.getProvider(uri);
            result = pageProvider != null;
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public final boolean isStandalonePage() {
        return delegate != null && delegate instanceof StandalonePage;
    }

    /**
     * A tab that shows an internal page has no web page to offer, so it is kept out of synced tabs.
     */
    @Override
    public final boolean isHidden() {
        return hasInternalPage();
    }

    /**
     * True while this tab's page holds the activity's fullscreen.
     */
    @Override
    public final boolean isFullscreen() {
        ChromiumTab chromiumTab = delegatingTab.getActiveTab().chromiumTab;
        // Compares, by identity, the tab held in the activity's pending-task state with this web
        // tab.
        return chromiumTab.getActivity().pendingTasks.state.tab == chromiumTab;
    }

    /**
     * A standalone internal page is not the regular new-tab page.
     */
    @Override
    public final boolean isNewTab() {
        return isStandalonePage();
    }

    @Override
    public final boolean isStartPage() {
        // Needs an exact string match with the label titleProvider gives for this tab's flag, the
        // same label openStartPage loads, so a URL with any extra characters does not count.
        return delegatingTab.getTitle().equals(titleProvider.getLabel(delegatingTab.isLoading()));
    }

    @Override
    public final void reloadTab() {
        // With an internal page shown, only its onBack runs. Otherwise, when UrlMangler yields an
        // external URL, that URL is opened with source Link and no referrer; any other URL reloads
        // the web tab and tracks reload with 0.
        if (delegate != null) {
            delegate.onBack();
        } else {
            String url = UrlMangler.getExternalUrl(delegatingTab.getTitle());
            if (url != null) {
                delegatingTab.getActiveTab().openUrl(url, null, TabOpenSource.Link);
            } else {
                Tab tab = delegatingTab.getActiveTab();
                tab.chromiumTab.reload();
                tab.trackAction("reload", 0);
            }
        }
    }

    @Override
    public final void goBack() {
        delegatingTab.getActiveTab().goBack();
    }

    @Override
    public final void destroy() {
        // The delegating tab is disposed first, then the page cache is emptied; cached pages get
        // no callback here.
        delegatingTab.dispose();
        delegates.clear();
    }

    @Override
    public final TabStateSerializer saveState() {
        // The history is given this tab's id; the restoring constructor takes its id from
        // TabHistory.sessionId.
        TabHistory tabHistory = delegatingTab.getEntry(tabId);
        return new TabSerializer(tabHistory);
    }

    @Override
    public final void search(SearchEngineEntry entry) {
        // The query is the decoded entry name: the current engine builds the search URL from it,
        // the entry's URL becomes the template and the name becomes the display string, and the
        // mangled URL opens with source SearchQuery.
        String url = new UrlMangler$Builder("search",
                SearchEngineManager.instance.getCurrentEngine().buildSearchUrl(entry.name.decode()))
                .searchTemplate(entry.getUrl())
                .displayString(entry.name.decode())
                .build();
        delegatingTab.getActiveTab().openUrl(url, null, TabOpenSource.SearchQuery);
    }

    @Override
    public final void loadUrl(String input, Referrer referrer, TabOpenSource openSource) {
        delegatingTab.getActiveTab().openUrl(input, referrer, openSource);
    }

    @Override
    public final void loadUrlParams(LoadUrlParams params) {
        delegatingTab.getActiveTab().openUrlParams(params);
    }

    @Override
    public final void openStartPage(TabOpenSource newTarget) {
        Tab delegate = delegatingTab.getActiveTab();
        delegate.openUrl(
                titleProvider.getLabel(delegatingTab.isLoading()), null, newTarget);
    }

    @Override
    public final boolean canGoBack() {
        return delegatingTab.getActiveTab().canGoBack();
    }

    @Override
    public final boolean canGoForward() {
        return delegatingTab.getActiveTab().chromiumTab.getNavigationController().canGoForward();
    }

    @Override
    public final void goToOffset(int count) {
        delegatingTab.getActiveTab().goToHistory(count);
    }

    @Override
    public final boolean isAtTop() {
        // Web content is at the top only when scrollYPix is exactly 0; an internal page answers
        // through isSelected.
        return delegate != null ? delegate.isSelected()
                : delegatingTab.getActiveTab().chromiumTab.contentViewCore.viewportMetrics.scrollYPix == 0.0f;
    }

    @Override
    public final void goToTop() {
        // For web content, goToTop and scrollToTop both reset the scroll; they differ only in the
        // internal page call.
        if (delegate != null) {
            delegate.onSelect();
        } else {
            delegatingTab.getActiveTab().chromiumTab.resetScroll();
        }
    }

    @Override
    public final void scrollToTop() {
        if (delegate != null) {
            delegate.onDestroy();
        } else {
            delegatingTab.getActiveTab().chromiumTab.resetScroll();
        }
    }

    @Override
    public final void scrollToBottom() {
        ChromiumTab chromiumTab = delegatingTab.getActiveTab().chromiumTab;
        chromiumTab.updateInputTime();
        // The offset is content height minus render view height, truncated to int: content of 3000
        // px in an 800 px view gives 2200. Content shorter than the view gives a negative offset.
        chromiumTab.setOffset((int) (chromiumTab.contentViewCore.viewportMetrics.getContentHeightPix() - chromiumTab.contentViewContainer.renderView.getHeight()));
    }

    @Override
    public final void stopScrolling() {
        delegatingTab.getActiveTab().chromiumTab.updateInputTime();
    }

    @Override
    public final void captureSnapshot(BitmapSink filter) {
        // An internal page is snapshotted from its view through the shared queue; web content
        // hands the sink to the delegating tab.
        if (delegate != null) {
            View view = delegate.getView();
            // Queue a snapshot of the internal page's view and process the queue right away
            if (SnapshotQueueHolder.instance == null) {
                // Created lazily on first use and kept in a static field, so all tabs share one
                // queue.
                SnapshotQueueHolder.instance = new SnapshotQueueHolder();
            }
            SnapshotQueueHolder queue = SnapshotQueueHolder.instance;
            MainThread.init();
            queue.pending.add(new SnapshotRequest(view, filter, (byte) 0));
            // Any posted run of the snapshot task is cancelled and the task runs at once, so the
            // new request is processed now rather than at the posted time.
            queue.snapshotTask.owner.handler.removeCallbacks(queue.snapshotTask);
            queue.snapshotTask.run();
        } else {
            delegatingTab.setListener(filter);
        }
    }

    @Override
    public final PageActionListener getPageActionListener() {
        return delegatingTab.getActiveTab().chromiumTab.findInPageController;
    }

    @Override
    public final Object getUserData() {
        // Key 2 of the active tab's tags holds this value; setUserData writes the same key.
        return delegatingTab.getActiveTab().tags.get(2);
    }

    @Override
    public final void setUserData(Object d) {
        delegatingTab.getActiveTab().tags.put(2, d);
    }

    @Override
    public final boolean hasActiveMedia() {
        return delegatingTab.getActiveTab().isPrivate;
    }

    @Override
    public final int getAudioState() {
        return delegatingTab.getCurrentIndex();
    }

    @Override
    public final void suspendAudio() {
        ContentViewCore contentViewCore = delegatingTab.getActiveTab().chromiumTab.contentViewCore;
        // Skipped while contentViewCore.nativeContentViewCore is 0.
        if (contentViewCore.nativeContentViewCore != 0) {
            contentViewCore.nativeSuspendAudio(contentViewCore.nativeContentViewCore);
        }
    }

    @Override
    public final void resumeAudio() {
        ContentViewCore contentViewCore = delegatingTab.getActiveTab().chromiumTab.contentViewCore;
        // Same native-handle guard as suspendAudio: nothing is resumed while the handle is 0.
        if (contentViewCore.nativeContentViewCore != 0) {
            contentViewCore.nativeResumeSuspendedAudio(contentViewCore.nativeContentViewCore);
        }
    }

    @Override
    public final void fetchIcon(String url, BitmapSink callback) {
        Tab tab = delegatingTab.getActiveTab();
        // The icon reaches callback through a BitmapConsumer bound to the active tab.
        SpeedDialIconFetcher.fetch(tab.chromiumTab.getWebContents(), url, true, new BitmapConsumer(tab, callback));
    }

    @Override
    public final void addToHomescreen(Activity activity) {
        ChromiumTab tab = delegatingTab.getActiveTab().chromiumTab;
        int defaultPadding;

        // Nothing happens while a fetch for this WebContents is already running, so repeated
        // requests cannot stack dialogs.
        if (!NativeAddToHomescreenDataFetcher.isInProgress(tab.getWebContents())) {
            final AddToHomescreenHelper helper = new AddToHomescreenHelper(
                    activity, tab.getWebContents());
            CustomDialog dialog = new CustomDialog(activity);
            dialog.setTitle(R.string.fetching_shortcut_title);
            final EditText editView = new EditText(activity);
            editView.addTextChangedListener(new ClearSpansTextWatcher(dialog));
            // The padding dimension becomes the left and right margins of the full-width text
            // field.
            defaultPadding = (int) activity.getResources().getDimension(R.dimen.default_padding);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(defaultPadding, 0, defaultPadding, 0);
            dialog.setContentWithParams(editView, params);
            dialog.setPositiveButtonRes(R.string.dialog_add_shortcut,
                    new AddToHomescreenClickListener(helper, editView));
            dialog.setOnCancelListener(new AddToHomescreenCancelListener(helper));
            dialog.setNegativeButtonRes(R.string.dialog_decline,
                    new CancelDialogClickListener());
            // The field and the add button start disabled; TextResultListener, given both, is set
            // as the helper's listener before the fetcher starts, and the dialog is shown last.
            editView.setEnabled(false);
            dialog.setPositiveEnabled(false);
            helper.listener = new TextResultListener(editView, dialog);
            helper.fetcher.initialize();
            dialog.show();
        }

    }

    @Override
    public final void show() {
        // Only the container view changes; unlike setActive, the active flag, render view and info
        // bars stay as they are.
        ChromiumTab tab = delegatingTab.getActiveTab().chromiumTab;
        tab.containerView.setShown(true);
    }

    @Override
    public final void hide() {
        ChromiumTab tab = delegatingTab.getActiveTab().chromiumTab;
        tab.containerView.setShown(false);
    }

    @Override
    public final void onBackground() {
        // Only the web tab is paused; an internal page gets no callback.
        delegatingTab.getActiveTab().chromiumTab.pause();
    }

    @Override
    public final void onForeground() {
        delegatingTab.getActiveTab().chromiumTab.resume();
    }

    /**
     * The page's view is put over the page view, in the layout that holds the tab's content
     * container (as a tab's own view is, ArticleTransitionController.showView), then shown and resumed.
     */
    private void showPage(Page page) {
        View view = page.getView();
        // Added only while it has no parent, so repeated shows reuse the attached view; the
        // container's parent must be a ViewGroup. onShow runs before onResume, the reverse of the
        // pause-then-hide order in setActive.
        if (view.getParent() == null) {
            ((ViewGroup) delegatingTab.getActiveTab().chromiumTab.contentViewContainer.getParent()).addView(view);
        }
        page.onShow();
        page.onResume();
    }

    private Page findDelegate(String url) {
        // A null result means no provider claims the URI or the provider has no page for it.
        Uri uri = Uri.parse(url);

        PageProvider pageProvider = observer.getProvider(uri);
        return (pageProvider != null ? pageProvider.getPage(uri) : null);
    }

    private void logCreation() {
        // The type is web_private when delegatingTab.isLoading() is true and web otherwise; origin
        // is the enum constant's name.
        AppServices.getAnalytics().onCustomEvent(AnalyticsEvent.create("tab")
                .put("type", delegatingTab.isLoading() ? "web_private" : "web")
                .put("action", "create")
                .put("origin", origin.name())
                .build());
    }

    /**
     * Set by the tab model when the tab becomes or stops being its current tab.
     */
    @Override
    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public final boolean isSelected() {
        return selected;
    }

    /**
     * The state setActive gives the web tab.
     */
    @Override
    public final boolean isActive() {
        return delegatingTab.getActiveTab().chromiumTab.active;
    }

    /**
     * The last progress value, which the web tab keeps in its index field.
     */
    @Override
    public final int getProgress() {
        return delegatingTab.getActiveTab().index;
    }

    @Override
    public final DescriptorList getDescriptorList() {
        return getHistoryEntries();
    }

    /**
     * Returns the legacy {@link Tab} associated with a Tab2, if any.
     */
    static Tab getTab(Tab2 tab) {
        // Any other Tab2 implementation, or null, gives null.
        if (tab instanceof WebTab) {
            return ((WebTab) tab).delegatingTab.getActiveTab();
        }
        return null;
    }

    // Returns the cached internal page for the given index, looking it up by url on first use
    static Page getOrCreateInternalPage(WebTab tab, int index, String url) {
        // A cached null looks the same as a missing entry, so an index without a page is looked up
        // again on every call. On a hit the url is ignored, so the first page found for an index
        // is returned even for a different url.
        Page page = tab.delegates.get(index);
        if (page == null) {
            page = tab.findDelegate(url);
            tab.delegates.put(index, page);
        }
        return page;
    }
}
