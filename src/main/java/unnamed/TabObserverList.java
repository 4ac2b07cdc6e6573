package unnamed;

/**
 * One instance is added to every inserted tab, so its listeners hear events from all tabs; the tab
 * argument tells which one. Each callback is forwarded to every listener registered through
 * addTabObserver. Unlike TabModel.notifyObservers, nothing here catches an exception from a
 * listener, so a listener that throws stops delivery to the ones after it.
 */
final class TabObserverList implements TabObserver2 {
    final ListenerList<TabObserver2> listeners;

    private TabObserverList() {
        this.listeners = new ListenerList<>();
    }

    /**
     * The byte argument is unused; it only selects this constructor.
     */
    TabObserverList(byte b) {
        this();
    }

    @Override
    public final void onTabInserted(Tab2 tab, int index) {
        for (TabObserver2 listener : this.listeners) {
            listener.onTabInserted(tab, index);
        }
    }

    @Override
    public final void onTabIndexChanged(Tab2 tab, int index) {
        for (TabObserver2 listener : this.listeners) {
            listener.onTabIndexChanged(tab, index);
        }
    }

    @Override
    public final void onTabClosing(Tab2 tab) {
        for (TabObserver2 listener : this.listeners) {
            listener.onTabClosing(tab);
        }
    }

    @Override
    public final void onTabActivated(Tab2 tab) {
        for (TabObserver2 listener : this.listeners) {
            listener.onTabActivated(tab);
        }
    }

    @Override
    public final void onTabLoaded(Tab2 tab) {
        for (TabObserver2 listener : this.listeners) {
            listener.onTabLoaded(tab);
        }
    }

    @Override
    public final void onTabLoadingChanged(Tab2 tab, boolean z) {
        for (TabObserver2 listener : this.listeners) {
            listener.onTabLoadingChanged(tab, z);
        }
    }

    @Override
    public final void onTabSecureChanged(Tab2 tab, boolean z) {
        for (TabObserver2 listener : this.listeners) {
            listener.onTabSecureChanged(tab, z);
        }
    }

    @Override
    public final void onTabProgressChanged(Tab2 tab, int progress) {
        for (TabObserver2 listener : this.listeners) {
            listener.onTabProgressChanged(tab, progress);
        }
    }

    @Override
    public final void onTabFaviconChanged(Tab2 tab) {
        for (TabObserver2 listener : this.listeners) {
            listener.onTabFaviconChanged(tab);
        }
    }

    @Override
    public final void onTabTitleChanged(Tab2 tab, String title) {
        for (TabObserver2 listener : this.listeners) {
            listener.onTabTitleChanged(tab, title);
        }
    }

    @Override
    public final void onTabNavigated(Tab2 tab, boolean z, boolean z2, boolean z3, String str) {
        for (TabObserver2 listener : this.listeners) {
            listener.onTabNavigated(tab, z, z2, z3, str);
        }
    }

    @Override
    public final void onTabStopped(Tab2 tab) {
        for (TabObserver2 listener : this.listeners) {
            listener.onTabStopped(tab);
        }
    }

    @Override
    public final void onTabUpdated(Tab2 tab) {
        for (TabObserver2 listener : this.listeners) {
            listener.onTabUpdated(tab);
        }
    }

    @Override
    public final void onTabReloaded(Tab2 tab) {
        for (TabObserver2 listener : this.listeners) {
            listener.onTabReloaded(tab);
        }
    }
}
