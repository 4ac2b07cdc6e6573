// Stand-in for the web engine's WebContents (one page and its history). No page is fetched or
// drawn: each load that its NavigationController starts is reported to the observers as started,
// and as finished, with its first paint, on the next turn of the main loop (also to the delegate,
// which the native stand-in may set: the URL it shows changed, the progress, the loading state).
package org.chromium.content_public.browser;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.chromium.components.web_contents_delegate_android.WebContentsDelegateAndroid;

import unnamed.ContentsObserver;

public class WebContents {
    private final NavigationController controller = new NavigationController(this);
    private final List<ContentsObserver> observers = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    public WebContentsDelegateAndroid delegate;
    private boolean loading;
    boolean loadStarted;
    /** Top controls: whether they may hide or show, and whether changes animate. */
    public boolean topControlsHidingEnabled;
    public boolean topControlsShowingEnabled = true;
    public boolean topControlsAnimate;

    public NavigationController getNavigationController() {
        return controller;
    }

    public void addObserver(ContentsObserver observer) {
        observers.add(observer);
    }

    public void removeObserver(ContentsObserver observer) {
        observers.remove(observer);
    }

    /** The current entry's URL, or "" before any load. */
    public String getUrl() {
        NavigationEntry entry = controller.getEntryAtIndex(controller.getLastCommittedEntryIndex());
        return entry == null ? "" : entry.url;
    }

    /** The URL first requested for the current entry: the same, as no redirect happens here. */
    public String getOriginalUrl() {
        return getUrl();
    }

    public String getTitle() {
        NavigationEntry entry = controller.getEntryAtIndex(controller.getLastCommittedEntryIndex());
        return entry == null ? "" : entry.title;
    }

    /** Whether a load is under way. */
    public boolean isLoading() {
        return loading;
    }

    public void updateTopControlsState(boolean hidingEnabled, boolean showingEnabled, boolean animate) {
        topControlsHidingEnabled = hidingEnabled;
        topControlsShowingEnabled = showingEnabled;
        topControlsAnimate = animate;
    }

    /** Pastes the clipboard into the focused field; the stand-in holds no page, so nothing changes. */
    public void paste() {
    }

    /** How many times the page was told to stop, for the tests: nothing is fetched, so nothing else shows it. */
    public int stops;

    /** Stops the load under way; nothing is fetched here, so only the state changes. */
    public void stop() {
        loading = false;
        stops++;
    }

    /** Leaves fullscreen. */
    public void exitFullscreen() {
        if (delegate != null) delegate.toggleFullscreenModeForTab(false);
    }

    private boolean renderViewMade;

    /** The page's renderer process ends (a crash, or the system took it): observers hear it, and the
     *  next load makes a new render view. */
    public void rendererGone() {
        renderViewMade = false;
        for (ContentsObserver o : new ArrayList<>(observers))
            o.renderProcessGone(false);
    }

    /** The page's renderer stops answering (a script loops): the engine tells the tab's delegate. */
    public void rendererHung() {
        if (delegate != null) delegate.rendererUnresponsive();
    }

    void load(final String url) {
        loading = loadStarted = true;
        for (ContentsObserver o : new ArrayList<>(observers)) {
            o.didStartNavigationToPendingEntry(url);
            o.didStartProvisionalLoadForFrame(0, -1, true, url, false, false);
        }
        if (delegate != null)
            delegate.onLoadProgressChanged(delegate.mostRecentProgress = 10); // the load has started: its first progress
        handler.post(new Runnable() {
            @Override
            public void run() {
                loading = false;
                // The first load makes the page's render view, which the engine reports ready.
                boolean madeView = !renderViewMade;
                renderViewMade = true;
                for (ContentsObserver o : new ArrayList<>(observers)) {
                    if (madeView)
                        o.renderViewReady();
                    // No page is fetched, so there is no HTTP status (0).
                    o.didNavigateMainFrame(url, url, true, false, 0);
                    o.didFinishNavigation(true, false, true);
                    o.didFirstVisuallyNonEmptyPaint();
                }
                if (delegate != null) {
                    delegate.navigationStateChanged(1); // the committed entry changed the visible URL (INVALIDATE_TYPE_URL)
                    delegate.mostRecentProgress = 100;
                    delegate.onLoadProgressChanged(100);
                    delegate.loadingStateChanged(true);
                }
            }
        });
    }
}
