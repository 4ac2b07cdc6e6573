/*
 * Adapts a tab's TabListener callbacks into TabObserver2 calls on the owning WebTab. Besides
 * forwarding, it keeps the WebTab's internal page in step: dialog requests, stop and activation
 * look up or create an internal page and set it before the observers are called, so they already
 * see the updated page.
 */
package unnamed;

/**
 * Sends each tab event to every TabObserver2 in tabGroup.listeners, with tabGroup as the
 * source. The only exception is onRendererGone, which goes to the single observer.
 */
final class TabEventDispatcher extends TabListener {
    final WebTab tabGroup;

    private TabEventDispatcher(WebTab tabGroup) {
        this.tabGroup = tabGroup;
    }

    /**
     * The byte argument is ignored.
     */
    TabEventDispatcher(WebTab tabGroup, byte b) {
        this(tabGroup);
    }

    @Override
    public final void onCrashed() {
        for (TabObserver2 observer : tabGroup.listeners) {
            observer.onCrashed(tabGroup);
        }
    }

    @Override
    public final void onLoadError(int errorCode) {
        for (TabObserver2 observer : tabGroup.listeners) {
            observer.onLoadError(tabGroup, errorCode);
        }
    }

    @Override
    public final void onResume() {
        for (TabObserver2 observer : tabGroup.listeners) {
            observer.onResume(tabGroup);
        }
    }

    @Override
    public final void onNavigationError(int errorCode) {
        for (TabObserver2 observer : tabGroup.listeners) {
            observer.onNavigationError(tabGroup, errorCode);
        }
    }

    @Override
    public final void onStart() {
        for (TabObserver2 observer : tabGroup.listeners) {
            observer.onStart(tabGroup);
        }
    }

    @Override
    public final void onAppearanceChanged() {
        for (TabObserver2 observer : tabGroup.listeners) {
            observer.onAppearanceChanged(tabGroup);
        }
    }

    @Override
    public final void onPause() {
        for (TabObserver2 observer : tabGroup.listeners) {
            observer.onPause(tabGroup);
        }
    }

    @Override
    public final void onLoadingChanged(boolean loading) {
        for (TabObserver2 observer : tabGroup.listeners) {
            observer.onLoadingChanged(tabGroup, loading);
        }
    }

    @Override
    public final void onProgressChanged(int progress) {
        for (TabObserver2 observer : tabGroup.listeners) {
            observer.onProgressChanged(tabGroup, progress);
        }
    }

    @Override
    public final void onDialogRequested(int state, String title, boolean passive) {
        // Sets the internal page for this state and title before notifying; observers get only the
        // passive flag, not the title.
        WebTab.setInternalPage(tabGroup, WebTab.getOrCreateInternalPage(tabGroup, state, title));
        for (TabObserver2 observer : tabGroup.listeners) {
            observer.onDialogRequested(tabGroup, passive);
        }
    }

    @Override
    public final void onUrlChanged(String url) {
        for (TabObserver2 observer : tabGroup.listeners) {
            observer.onUrlChanged(tabGroup, url);
        }
    }

    @Override
    public final void onSecurityStateChanged(boolean secure, boolean issue, boolean misconfigured, String title) {
        for (TabObserver2 observer : tabGroup.listeners) {
            observer.onSecurityStateChanged(tabGroup, secure, issue, misconfigured, title);
        }
    }

    @Override
    public final void onRendererGone() {
        // A tab that is not selected reports attach, otherwise detach. Only tabGroup.observer is
        // told, not tabObservers.
        if (!tabGroup.isSelected())
            tabGroup.observer.onTabAttached(tabGroup);
        else
            tabGroup.observer.onTabDetached(tabGroup);
    }

    @Override
    public final void onStop() {
        // Refreshes the internal page from the current history entry before observers are told.
        updateCurrentEntry();
        for (TabObserver2 observer : tabGroup.listeners) {
            observer.onStop(tabGroup);
        }
    }

    @Override
    public final void onTabActivated() {
        // The same refresh as onStop, so activation also brings the internal page in line with
        // history.
        updateCurrentEntry();
        for (TabObserver2 observer : tabGroup.listeners) {
            observer.onTabActivated(tabGroup);
        }
    }

    /**
     * Reads the entry at the current position and sets the internal page chosen by its getSize and
     * getMimeType values; does nothing when the history is empty.
     */
    private void updateCurrentEntry() {
        DescriptorList descriptors = tabGroup.getHistoryEntries();
        if (descriptors.count() == 0)
            return;
        // size() is used as the index of the current entry, so it must be below count().
        ContentDescriptor descriptor = descriptors.get(descriptors.size());
        WebTab.setInternalPage(tabGroup, WebTab.getOrCreateInternalPage(tabGroup, descriptor.getSize(), descriptor.getMimeType()));
    }
}
