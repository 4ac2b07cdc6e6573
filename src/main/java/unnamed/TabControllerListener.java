/*
 * Observes the tab model for TabLoadingController. Inserted tabs are remembered in closingTabs,
 * and the first selection of such a tab either plays an open transition or highlights the tab at
 * once. Removal drops the tab from both sets.
 */
package unnamed;

final class TabControllerListener extends TabModelObserver {
    final TabLoadingController manager;

    TabControllerListener(TabLoadingController tabLoadingController) {
        manager = tabLoadingController;
    }

    @Override
    public final void onTabMoved(Tab2 tab, Tab2 toIndex) {
        manager.closingTabs.add(tab);
    }

    @Override
    public final void onTabSelected(Tab2 previous, Tab2 next) {
        // The remove succeeds only on the first selection after insertion; any other selection
        // hides the fragment instead.
        if (!manager.closingTabs.remove(next)) {
            manager.fragment.setVisible(false);
        } else {
            TabLoadingController loadingController = manager;
            // The transition is skipped for externally opened tabs, internal pages, tablets and a
            // suspended model.
            if (next.getOrigin() != TabOpenSource.External && !next.hasInternalPage() && TabModel.isEnabled() && !loadingController.tabModel.suspended) {
                manager.executor.startTransition(TransitionType.TAB_OPEN, TransitionFlag.HIDE, new TabReloadTask(this, next));
            } else {
                manager.fragment.highlightTab(next, TransitionMode.modeOf(next));
            }
        }
    }

    @Override
    public final void onTabRemoved(Tab2 tab) {
        manager.pendingTabs.remove(tab);
        manager.closingTabs.remove(tab);
    }
}
