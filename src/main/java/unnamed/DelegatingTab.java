package unnamed;

/**
 * Forwards every call to a wrapped history source, which starts as either a Tab or a PendingTab.
 */
final class DelegatingTab implements TabHandle {
	/**
	 * Current delegate; getActiveTab replaces it with the Tab it returns, so later calls go to
	 * that Tab and no longer to the source passed in.
	 */
	private TabHandle getItem;

	DelegatingTab(Tab tab) {
		this.getItem = tab;
	}

	DelegatingTab(PendingTab tab) {
		this.getItem = tab;
	}

	@Override
	public final Tab getActiveTab() {
		Tab tab = getItem.getActiveTab();
		// From here on every forwarded call reaches the returned Tab, so a PendingTab receives no
		// calls after any caller has resolved it through this method.
		getItem = tab;
		return tab;
	}

	@Override
	public final Tab getNextTab() {
		// Unlike getActiveTab, this leaves the delegate unchanged.
		return getItem.getNextTab();
	}

	@Override
	public final void dispose() {
		getItem.dispose();
	}

	@Override
	public final String getUrl() {
		return getItem.getUrl();
	}

	@Override
	public final String getOriginalUrl() {
		return getItem.getOriginalUrl();
	}

	@Override
	public final TabHistory getEntry(int index) {
		return getItem.getEntry(index);
	}

	@Override
	public final String getTitle() {
		return getItem.getTitle();
	}

	@Override
	public final boolean canGoForward() {
		return getItem.canGoForward();
	}

	@Override
	public final boolean isLoading() {
		return getItem.isLoading();
	}

	@Override
	public final boolean canGoBack() {
		return getItem.canGoBack();
	}

	@Override
	public final void setListener(BitmapSink listener) {
		getItem.setListener(listener);
	}

	@Override
	public final void stop() {
		getItem.stop();
	}

	@Override
	public final int getCurrentIndex() {
		return getItem.getCurrentIndex();
	}
}
