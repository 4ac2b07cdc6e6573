/*
 * Passes tab selection changes on to the owning LoadingState, forwarding only the second tab
 * argument to selectTab.
 */
package unnamed;

final class ForwardingCallback extends TabModelObserver {
    final LoadingState outer;

    ForwardingCallback(LoadingState loadingState) {
        super();
        this.outer = loadingState;
    }

    @Override
    public final void onTabSelected(Tab2 tab, Tab2 currentTab) {
        this.outer.selectTab(currentTab);
    }
}
