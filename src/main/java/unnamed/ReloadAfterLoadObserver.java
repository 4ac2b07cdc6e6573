package unnamed;

public final class ReloadAfterLoadObserver extends NoOpTabObserver {
    @Override
    public final void onLoadingChanged(Tab2 tab, boolean isLoading) {
        // Once the tab stops loading, it reloads and this observer detaches; a start of loading
        // leaves it registered.
        if (!isLoading) {
            tab.reloadTab();
            tab.removeObserver(this);
        }
    }
}
