package unnamed;

public final class ReloadAfterLoadObserver extends NoOpTabObserver {
    @Override
    public final void onLoadingChanged(Tab2 tab, boolean result) {
        // Only a failed result reloads the tab and detaches this observer; on success it stays
        // registered.
        if (!result) {
            tab.reloadTab();
            tab.removeObserver(this);
        }
    }
}
