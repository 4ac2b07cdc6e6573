package unnamed;

final class TabHistoryEntry extends TabNavigationEntry
{
	final String originalUrl;
	final byte[] pageState;

	/**
	 * TabHistory passes the original URL as the second argument, so originalUrl holds that URL.
	 */
	TabHistoryEntry(String url, String title2, String title, byte[] pageState)
	{
		super(title, url);
		this.originalUrl = title2;
		this.pageState = pageState;
	}
}
