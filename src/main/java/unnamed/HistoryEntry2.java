package unnamed;

final class HistoryEntry2 extends NavigationEntry2
{
	final String originalUrl;
	final byte[] pageState;

	/**
	 * TabHistory passes the original URL as the second argument, so originalUrl holds that URL.
	 */
	HistoryEntry2(String url, String title2, String title, byte[] pageState)
	{
		super(title, url);
		this.originalUrl = title2;
		this.pageState = pageState;
	}
}
