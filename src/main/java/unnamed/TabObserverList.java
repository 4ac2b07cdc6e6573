/*
 * Fans each tab callback out to every registered listener in list order. TabModel attaches one
 * instance to each inserted tab and fills the listeners through addTabObserver and
 * removeTabObserver, so a listener hears the events of all tabs, with the tab as the first
 * argument. Each method is a plain loop with no filtering or catching, so an exception from one
 * listener stops delivery to the listeners after it.
 */
package unnamed;

final class TabObserverList implements TabObserver2 {
    /**
     * Shared by all tabs of the model; the model's add and remove methods change it directly.
     */
    final ListenerList<TabObserver2> listeners;

    private TabObserverList() {
        this.listeners = new ListenerList<>();
    }

    /**
     * Delegates to the private constructor; the byte argument is not used.
     */
    TabObserverList(byte b) {
        this();
    }

    @Override
    public final void onLoadError(Tab2 tab, int index) {
        for (TabObserver2 listener : this.listeners) {
            listener.onLoadError(tab, index);
        }
    }

    @Override
    public final void onNavigationError(Tab2 tab, int index) {
        for (TabObserver2 listener : this.listeners) {
            listener.onNavigationError(tab, index);
        }
    }

    @Override
    public final void onCrashed(Tab2 tab) {
        for (TabObserver2 listener : this.listeners) {
            listener.onCrashed(tab);
        }
    }

    @Override
    public final void onTabActivated(Tab2 tab) {
        for (TabObserver2 listener : this.listeners) {
            listener.onTabActivated(tab);
        }
    }

    @Override
    public final void onResume(Tab2 tab) {
        for (TabObserver2 listener : this.listeners) {
            listener.onResume(tab);
        }
    }

    @Override
    public final void onLoadingChanged(Tab2 tab, boolean isLoading) {
        for (TabObserver2 listener : this.listeners) {
            listener.onLoadingChanged(tab, isLoading);
        }
    }

    @Override
    public final void onDialogRequested(Tab2 tab, boolean pinned) {
        for (TabObserver2 listener : this.listeners) {
            listener.onDialogRequested(tab, pinned);
        }
    }

    @Override
    public final void onProgressChanged(Tab2 tab, int progress) {
        for (TabObserver2 listener : this.listeners) {
            listener.onProgressChanged(tab, progress);
        }
    }

    @Override
    public final void onStart(Tab2 tab) {
        for (TabObserver2 listener : this.listeners) {
            listener.onStart(tab);
        }
    }

    @Override
    public final void onUrlChanged(Tab2 tab, String title) {
        for (TabObserver2 listener : this.listeners) {
            listener.onUrlChanged(tab, title);
        }
    }

    /**
     * The four extra arguments reach every listener unchanged.
     */
    @Override
    public final void onSecurityStateChanged(Tab2 tab, boolean canGoBack, boolean canGoForward, boolean isHomePage, String url) {
        for (TabObserver2 listener : this.listeners) {
            listener.onSecurityStateChanged(tab, canGoBack, canGoForward, isHomePage, url);
        }
    }

    @Override
    public final void onStop(Tab2 tab) {
        for (TabObserver2 listener : this.listeners) {
            listener.onStop(tab);
        }
    }

    @Override
    public final void onAppearanceChanged(Tab2 tab) {
        for (TabObserver2 listener : this.listeners) {
            listener.onAppearanceChanged(tab);
        }
    }

    @Override
    public final void onPause(Tab2 tab) {
        for (TabObserver2 listener : this.listeners) {
            listener.onPause(tab);
        }
    }
}
