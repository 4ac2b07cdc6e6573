/*
 * Keeps the browser's ordered tab list with its pinned count, the current tab, a stack of earlier
 * selections and two observer lists. Inserting a tab notifies a move and attaches the shared
 * per-tab observer list, and selecting a tab updates the history and notifies a selection. Closing
 * removes a tab at once or, for the current tab on a phone, hands off to tabLoader, whose task or
 * snapshot callback later calls removeTab. removeTab picks the next tab, records the page as
 * recently closed, notifies, and posts the tab's destruction to the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.opera.android.bar.tablet.TabletTabBar;
import com.opera.android.browser.BrowserFragment;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.TimeUnit;

public final class TabModel {
    public final TabSettingsSubscriber commandHandler = new TabSettingsSubscriber(this, (byte) 0);
    public MessageDigest digest;
    /**
     * Raised in insertTab and lowered in finishRemoval, so it stays right only while a listed
     * tab's pinned flag is unchanged.
     */
    int pinnedCount;
    int privateTabCount;
    /**
     * Left out of getSessionState and reset to null when that tab is removed.
     */
    public Tab2 previousTab = null;
    public final List<Tab2> tabs = new LinkedList<>();
    public TabletTabBar tabBar;
    public final TabLoadingController tabLoader;
    protected static final long TAB_TIMEOUT_MINUTES = TimeUnit.MINUTES.toMinutes(120L);
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * When true, closeTab removes at once and TabControllerListener skips the open transition.
     */
    public boolean suspended = false;
    /**
     * Attached to every inserted tab, so one addTabObserver call receives events from all tabs.
     */
    final TabObserverList observerList = new TabObserverList((byte) 0);
    final WebTabFactory tabFactory;
    /**
     * Tabs that lost selection, newest on top; removeTab chooses the next tab from it on phones.
     */
    private final Stack<Tab2> tabHistory = new Stack<>();
    public final RecentlyClosedTabs recentTabs;
    private final SettingsManager deviceProfile;
    private final ListenerList<TabModelObserver> observers = new ListenerList<>();
    public Tab2 currentTab;

    public TabModel(BrowserFragment browserFragment, WebTabFactory tabFactory, SettingsManager deviceProfile) {
        this.tabFactory = tabFactory;
        this.deviceProfile = deviceProfile;
        recentTabs = new RecentlyClosedTabs(browserFragment.getActivity());
        tabLoader = new TabLoadingController(browserFragment, this, CompositorTransitions.getInstance());
        try {
            this.digest = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
        }
        EventBus.register(commandHandler);
    }

    public final void addObserver(TabModelObserver modelObserver) {
        this.observers.add(modelObserver);
    }

    public final void removeObserver(TabModelObserver modelObserver) {
        this.observers.remove(modelObserver);
    }

    public final TabModelObserver addSelectionListener(TabObserver2 observer) {
        TabModelObserver listener = new SelectedTabObserverMover(this, observer);
        addObserver(listener);
        return listener;
    }

    public final void addTabObserver(TabObserver2 observer) {
        this.observerList.listeners.add(observer);
    }

    public final void removeTabObserver(TabObserver2 observer) {
        this.observerList.listeners.remove(observer);
    }

    public final Tab2 getTabById(int id) {
        for (Tab2 tab : this.tabs) {
            if (tab.getId() == id) {
                return tab;
            }
        }
        return null;
    }

    public final void setCurrentTab(Tab2 tab) {
        if (tab != this.currentTab) {
            Tab2 previous = this.currentTab;
            // Tablets choose the next tab from the tab bar, so the history is filled only on
            // phones.
            if (previous != null && !this.deviceProfile.isTablet()) {
                this.tabHistory.push(previous);
            }
            this.tabHistory.remove(tab);
            if (this.currentTab != null) {
                this.currentTab.setSelected(false);
            }
            this.currentTab = tab;
            // A null tab clears the selection without notifying observers.
            if (this.currentTab != null) {
                this.currentTab.setSelected(true);
                notifyObservers(new TabSelectedNotifier(this, previous, tab));
            }
        }
    }

    public final int getTabCountBySide(boolean pinned) {
        if (pinned) {
            return this.pinnedCount;
        }
        return this.tabs.size() - this.pinnedCount;
    }

    public final int getTabCount() {
        return this.tabs.size();
    }

    /**
     * Puts a default tab at the front without selecting it or sending a count change; the callers'
     * later steps do that.
     */
    final Tab2 createDefaultTab() {
        Tab2 createTabFromDefaults = this.tabFactory.createTabFromDefaults(false, TabOpenSource.TabUI);
        insertTab(createTabFromDefaults, 0, null);
        return createTabFromDefaults;
    }

    public final void addTab(Tab2 anchor, Tab2 tab, boolean select) {
        // With an anchor the tab goes right after it: [A, B, C] with anchor B gives [A, B, T, C];
        // an absent anchor gives index 0, since indexOf returns -1.
        insertTab(tab, anchor != null ? this.tabs.indexOf(anchor) + 1 : this.tabs.size(), anchor);
        // The first tab is always selected, even when select is false.
        if (getTabCount() == 1 || select) {
            setCurrentTab(tab);
        }
        notifyCountChanged();
    }

    private void insertTab(Tab2 tab, int index, Tab2 anchor) {
        this.tabs.add(index, tab);
        if (tab.isPinned()) {
            this.pinnedCount++;
        }
        notifyTabMoved(tab, anchor);
        tab.addObserver(this.observerList);
    }

    public final void closeTab(Tab2 tab) {
        // Closing the last unpinned tab first inserts a default one: with [P, A] and A closing, 2
        // - 1 == 1 triggers it.
        if (!tab.isPinned() && getTabCount() - this.pinnedCount == 1) {
            createDefaultTab();
        }
        // Only the current tab on a phone, with the model not suspended, is closed with a
        // transition.
        if (tab != this.currentTab || this.suspended || !isEnabled()) {
            removeTab(tab);
            return;
        }
        final TabLoadingController loadingController = this.tabLoader;
        boolean isEmpty = this.tabHistory.isEmpty();
        if (loadingController.pendingTabs.add(tab)) {
            // Internal pages are removed by the snapshot callback, which first shows an overlay
            // built from the captured bitmap.
            if (tab.hasInternalPage()) {
                tab.captureSnapshot(new ThumbnailCallback(loadingController, tab));
                return;
            }
            int hideFlag = isEmpty ? TransitionFlag.SHOW : TransitionFlag.HIDE;
            // With no earlier tab to return to, the toolbar is hidden during the transition and
            // TabDiscardTask shows it after removal.
            if (isEmpty) {
                loadingController.tabStore.hide();
            }
            loadingController.executor.startTransition(TransitionType.TAB_CLOSE, hideFlag, new TabDiscardTask(loadingController, tab, isEmpty));
        }
    }

    public static boolean isEnabled() {
        return !AppServices.getSettings().isTablet();
    }

    final void removeTab(Tab2 tab) {
        if (this.tabs.contains(tab)) {
            if (tab == this.currentTab) {
                Tab2 nextTab;
                // On tablets the next tab is the first entry of the tab bar's stack for its
                // current tab, otherwise for a pinned tab the first normal tab, otherwise none.
                if (this.deviceProfile.isTablet()) {
                    TabletTabBar tabletTabBar = this.tabBar;
                    List tabStack = tabletTabBar.getTabStack(tabletTabBar.currentTab);
                    if (!tabStack.isEmpty()) {
                        nextTab = (Tab2) tabStack.get(0);
                    } else if (tab.isPinned()) {
                        nextTab = tabletTabBar.normalStack.get(0);
                    } else {
                        nextTab = null;
                    }
                } else {
                    findNext:
                    {
                        // An unpinned tab hands selection to the newest unpinned tab in the
                        // history, a pinned tab to the newest entry of any kind.
                        if (!tab.isPinned()) {
                            for (int i = this.tabHistory.size() - 1; i >= 0; i--) {
                                nextTab = this.tabHistory.get(i);
                                if (!nextTab.isPinned()) {
                                    break findNext;
                                }
                            }
                        } else if (!this.tabHistory.isEmpty()) {
                            nextTab = this.tabHistory.peek();
                            break findNext;
                        }
                        // With no history choice the left neighbour is used, or the right one at
                        // index 0: closing A in [A, B, C] selects B.
                        int indexOf = this.tabs.indexOf(tab);
                        if (indexOf > 0) {
                            nextTab = this.tabs.get(indexOf - 1);
                        } else {
                            nextTab = this.tabs.get(indexOf + 1);
                        }
                    }
                }
                // Selection moves before the tab leaves the list, while its index is still valid.
                setCurrentTab(nextTab);
            }
            this.tabs.remove(tab);
            finishRemoval(tab);
            notifyCountChanged();
        }
    }

    private void finishRemoval(Tab2 tab) {
        boolean isPinned = tab.isPinned();
        // Only unpinned tabs with content and a non-empty URL are recorded as recently closed.
        if (!isPinned && tab.hasContent()) {
            RecentlyClosedTabs recentlyClosedTabs = this.recentTabs;
            String url = tab.getUrl();
            if (!TextUtils.isEmpty(url)) {
                // An earlier entry with the same URL is dropped so the page appears once, at the
                // front.
                Iterator it = recentlyClosedTabs.tabs.iterator();
                while (it.hasNext()) {
                    ClosedTab closedTab = (ClosedTab) it.next();
                    if (url.equals(closedTab.url)) {
                        recentlyClosedTabs.tabs.remove(closedTab);
                        break;
                    }
                }
                // Trims to 9 entries before adding, so this step leaves at most 10.
                while (recentlyClosedTabs.tabs.size() >= 10) {
                    recentlyClosedTabs.tabs.removeLast();
                }
                String title = tab.getTitle();
                recentlyClosedTabs.tabs.addFirst(new ClosedTab(title, url));
                recentlyClosedTabs.save();
            }
        }
        if (tab == this.previousTab) {
            this.previousTab = null;
        }
        if (isPinned) {
            this.pinnedCount--;
        }
        this.tabHistory.remove(tab);
        // The finally still posts destruction if notifying throws something notifyObservers does
        // not catch.
        try {
            notifyObservers(new TabClosedNotifier(this, tab));
        } finally {
            postRemoval(tab);
        }
    }

    private void postRemoval(Tab2 tab) {
        // Deferred so observers finish with the tab first; TabRemovalTask skips a tab that was
        // re-added or made current meanwhile.
        this.handler.post(new TabRemovalTask(this, tab));
    }

    public final void openNewTab() {
        closeOthers(createDefaultTab());
    }

    public final void closeOthers(Tab2 tab) {
        // Selecting the kept tab first means no next tab is chosen while the others go, and each
        // removed tab still gets finishRemoval's bookkeeping.
        setCurrentTab(tab);
        Iterator it = this.tabs.iterator();
        while (it.hasNext()) {
            Tab2 other = (Tab2) it.next();
            if (other != tab) {
                it.remove();
                finishRemoval(other);
            }
        }
        // A kept pinned tab gets a default tab beside it so an unpinned tab remains.
        if (tab.isPinned()) {
            createDefaultTab();
        }
        notifyCountChanged();
    }

    public final TabSessionState getSessionState() {
        List<TabStateSerializer> linkedList = new LinkedList<>();
        int i = -1;
        for (Tab2 tab : this.tabs) {
            TabStateSerializer serialize = tab.saveState();
            // Pinned tabs and previousTab are left out, and a left-out current tab makes the index
            // point at the last kept entry before it. Example: [P, A, B] with B current gives [A,
            // B] and index 1.
            if (!(tab == this.previousTab || tab.isPinned())) {
                linkedList.add(serialize);
            }
            if (tab == this.currentTab) {
                i = linkedList.size() - 1;
            }
        }
        // With no kept tab up to the current one, or no current tab, the first entry is used; an
        // empty list keeps -1.
        if (i == -1 && linkedList.size() > 0) {
            i = 0;
        }
        return new TabSessionState(i, linkedList);
    }

    private void notifyObservers(TabModelNotifier tabModelNotifier) {
        for (TabModelObserver notifyObserver : this.observers) {
            // A RuntimeException from one observer is logged and the rest are still notified.
            try {
                tabModelNotifier.notifyObserver(notifyObserver);
            } catch (RuntimeException e) {
                CrashHandler.logException(e);
            }
        }
    }

    final void notifyTabMoved(Tab2 tab, Tab2 anchor) {
        notifyObservers(new TabMovedNotifier(this, tab, anchor));
    }

    final void notifyCountChanged() {
        notifyObservers(new TabCountNotifier(this));
    }
}
