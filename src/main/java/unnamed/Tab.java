/*
 * Wraps a ChromiumTab as a TabHandle. Both constructors register a TabEventRelay that rebroadcasts
 * ChromiumTab events to this tab's TabListener observers, and bind this tab to the ChromiumTab.
 * The tab tracks progress, the last opened URL, user interaction and theme state, and notifyStatus
 * turns load status into observer calls, sometimes capturing a thumbnail first. Tab actions are
 * reported as "tab" analytics events, and dispose runs its teardown once, guarded by the disposed
 * flag.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.FrameLayout;

import com.opera.android.browser.Referrer;
import com.opera.android.browser.chromium.ChromiumTab;
import com.opera.android.op.NativeBitmapSink;
import com.opera.android.op.ThumbnailRequestInterceptor;

import java.util.ArrayList;

import org.chromium.content.browser.ContentViewCore;
import org.chromium.content_public.browser.LoadUrlParams;
import org.chromium.content_public.browser.WebContents;

public final class Tab implements TabHandle {
    public final ChromiumTab chromiumTab;
    public JsDialogHost navigationHandler;
    /** The web app display mode the tab was opened with (WebappActivity). */
    public int displayMode;
    public TabAnimationListener listener;
    final SparseArray<Object> tags = new SparseArray<>();
    /**
     * Receive onLoadingChanged, onProgressChanged and onResume from this class, plus the events
     * relayed by TabEventRelay.
     */
    final ListenerList<TabListener> observers = new ListenerList<>();
    /**
     * Its active_time section is closed in dispose and sent as the duration of the dispose event.
     */
    final SectionTimer timer = new SectionTimer("Tab");
    boolean isPrivate;
    boolean disposed;
    /**
     * Set from navigation state changes; a true value stops notifyStatus from capturing a
     * thumbnail.
     */
    boolean hasUserInteraction;
    boolean loading;
    /**
     * Last reported progress, starting at 0; setProgress only notifies observers when this
     * changes.
     */
    int index = 0;
    /**
     * Theme color value stored by the relay; 0 means nothing stored, as read by getCurrentIndex.
     */
    int pendingState;
    /**
     * Last URL given to openUrl or openUrlParams; notifyStatus uses it to look up a deferred
     * thumbnail request.
     */
    private String lastUrl;

    /**
     * Registers the relay and binds this tab before initializing the ChromiumTab; the history
     * constructor initializes first instead.
     */
    Tab(ChromiumTab chromiumTab) {
        this.chromiumTab = chromiumTab;
        this.chromiumTab.addListener(new TabEventRelay(this, (byte) 0));
        this.chromiumTab.setTab(this);
        this.chromiumTab.initialize();
    }

    /**
     * Restores a tab from saved history; an empty history leaves the persistent helper untouched.
     */
    Tab(ChromiumTab chromiumTab, TabHistory history) {
        this.chromiumTab = chromiumTab;
        int size = history.entries.size();
        DescriptorList descriptors = new HistorySnapshot(this, size, history);
        PersistentTabHelper helper = this.chromiumTab.persistentTabHelper;
        if (descriptors.count() != 0) {
            helper.setNavigationHistory(descriptors instanceof NavigationHistoryWrapper ? ((NavigationHistoryWrapper)descriptors).history : PersistentTabHelper.buildNavigationHistory(descriptors));
            helper.resetHistory();
        }

        this.chromiumTab.initialize();
        this.chromiumTab.addListener(new TabEventRelay(this, (byte) 0));
        this.chromiumTab.setTab(this);
    }

    @Override
    public final Tab getActiveTab() {
        return this;
    }

    @Override
    public final Tab getNextTab() {
        return this;
    }

    public final void addObserver(TabListener observer) {
        observers.add(observer);
    }

    @Override
    public final boolean canGoForward() {
        return chromiumTab.getNavigationController().canGoForward();
    }

    @Override
    public final boolean canGoBack() {
        return chromiumTab.getNavigationController().canGoBack();
    }

    @Override
    public final String getUrl() {
        return chromiumTab.getWebContents().getUrl();
    }

    @Override
    public final String getTitle() {
        // Returns the ChromiumTab's original request URL, not the page title.
        return chromiumTab.nativeGetOriginalRequestURL(chromiumTab.nativePointer);
    }

    @Override
    public final String getOriginalUrl() {
        String title = chromiumTab.getWebContents().getTitle();
        // Falls back to the display host of the current URL when the page title is empty.
        return TextUtils.isEmpty(title) ? UrlUtils.getDisplayHost(getUrl()) : title;
    }

    @Override
    public final int getCurrentIndex() {
        // Zero means nothing stored, so a stored value of 0 is reported as AudioState.INACTIVE.
        return pendingState == 0 ? AudioState.INACTIVE : pendingState;
    }

    @Override
    public final void setListener(BitmapSink sink) {
        ChromiumTab tab = this.chromiumTab;
        // The sink must be a NativeBitmapSink, since it is cast to one to pass its native pointer.
        tab.nativeRequestBitmap(tab.nativePointer, NativeBitmapSink.getCPtr((NativeBitmapSink)sink));
    }

    /**
     * Builds a TabHistory from the ChromiumTab's descriptors, keeping only valid ones and
     * remapping the selected position into the filtered list; returns null when there are no
     * descriptors or none is valid.
     */
    @Override
    public final TabHistory getEntry(int index) {
        DescriptorList descriptors = this.chromiumTab.getHistory();
        int count = descriptors.count();
        if (count == 0)
            return null;

        ArrayList<TabHistoryEntry> list = new ArrayList<>(count);
        int selected = descriptors.size();

        for (int i = 0; i < count; i++) {
            ContentDescriptor descriptor = descriptors.get(i);
            if (descriptor.isValid())
                list.add(new TabHistoryEntry(descriptor.getMimeType(), descriptor.getPath(), descriptor.getName(), descriptor.getData()));
            // When the loop reaches the current position, selected becomes the last kept entry,
            // and it can no longer match a later i. Example: count 3, current 1, descriptor 0
            // invalid gives selected 0. If nothing was kept yet, selected becomes -1 and then
            // moves to each later kept entry.
            if (selected == i || selected < 0)
                selected = list.size() - 1;
        }

        return list.isEmpty() ? null : new TabHistory(list, selected, index);
    }

    final void notifyStatus(int status) {
        String url = getUrl();

        // Captures only on LOADED, for non-UI URLs, when a last URL exists, the user has not
        // interacted, and the interceptor holds a deferred thumbnail request for that URL.
        boolean forceCapture = status == TabLoadStatus.LOADED
                && !UrlUtils.isOperaUiUrl(url)
                && !TextUtils.isEmpty(lastUrl)
                && !hasUserInteraction
                && ThumbnailRequestInterceptor.getInstance().hasDeferredRequest(lastUrl);
        if (forceCapture) {
            String lastUrl = this.lastUrl;
            String title = getOriginalUrl();
            // ThumbnailSaver gets the page title from getOriginalUrl and the last opened URL.
            SpeedDialIconFetcher.fetch(chromiumTab.getWebContents(), getUrl(), true, new ThumbnailSaver(this, title, lastUrl));
        }

        // Observers get true only for NAVIGATED; LOADED and STOPPED both report false.
        boolean isNavigation = status == TabLoadStatus.NAVIGATED;
        for (TabListener tabListener : observers) {
            tabListener.onLoadingChanged(isNavigation);
        }
    }

    public final void setProgress(int progress) {
        if (index == progress)
            return;
        index = progress;
        int val = this.index;
        for (TabListener tabListener : observers) {
            tabListener.onProgressChanged(val);
        }
    }

    public final void bringToFront() {
        // Only calls the animation listener's onEnd, so listener must be assigned before this is
        // used.
        listener.onEnd();
    }

    final void notifyNavigation() {
        for (TabListener tabListener : observers) {
            tabListener.onResume();
        }
    }

    public final int getHistoryCount() {
        return chromiumTab.getHistory().count();
    }

    /**
     * Reloads instead of opening when the trimmed URL equals the current one and history is not
     * empty; lastUrl is recorded in both cases.
     */
    public final void openUrl(String url, Referrer referrer, TabOpenSource source) {
        url = url.trim();
        lastUrl = url;
        boolean handled = false;
        if (url.equals(getUrl()) && getHistoryCount() > 0) {
            chromiumTab.reload();
            trackAction("reload", 0);
            handled = true;
        }
        if (!handled) {
            chromiumTab.openUrl(url, referrer, source);
            trackAction("open_url", 0);
        }
    }

    public final void openUrlParams(LoadUrlParams params) {
        lastUrl = params.url;
        chromiumTab.openUrlParams(params);
        trackAction("open_url", 0);
    }

    public final void goToHistory(int index) {
        // The argument is a relative offset passed to goToOffset, not an absolute history
        // position.
        chromiumTab.getNavigationController().goToOffset(index);
        trackAction("navigate_history", 0);
    }

    public final void goBack() {
        chromiumTab.contentViewCore.navigator.goBack();
        // Reports STOPPED right after going back, so observers get onLoadingChanged(false).
        notifyStatus(TabLoadStatus.STOPPED);
    }

    /**
     * Ends the active_time section, destroys the ChromiumTab, zeroes its native pointer, removes
     * its container view from the parent layout and marks it inactive; repeated calls do nothing.
     */
    @Override
    public final void dispose() {
        if (!disposed) {
            trackAction("dispose", timer.endSection("active_time"));
            ChromiumTab tab = this.chromiumTab;
            tab.destroy();
            tab.nativePointer = 0L;
            // Detach the container view from its parent layout
            TabContainerView containerView = tab.containerView;
            FrameLayout parent = (FrameLayout) containerView.getParent();
            if (parent != null) {
                parent.removeView(containerView);
            }
            tab.active = false;
            disposed = true;
        }
    }

    @Override
    public final void stop() {
        chromiumTab.getWebContents().stop();
    }

    @Override
    public final boolean isLoading() {
        // Reports the ChromiumTab's private flag.
        return chromiumTab.isPrivate();
    }

    public final boolean ownsContents(WebContents contents) {
        // Compares by identity against the web contents of the tab held by the container view.
        return contents == chromiumTab.containerView.tab.getWebContents();
    }

    /**
     * Types the event as web or web_private; duration is added only when positive, so 0 means no
     * duration.
     */
    final void trackAction(String action, long value) {
        AnalyticsEvent event = AnalyticsEvent.create("tab")
                .put("type", chromiumTab.isPrivate() ? "web_private" : "web")
                .put("action", action);
        if (value > 0)
            event.put("duration", value);
        AppServices.getAnalytics().onCustomEvent(event.build());
    }
}
