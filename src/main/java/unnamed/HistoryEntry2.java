package unnamed;

final class HistoryEntry2 extends NavigationEntry2
{
	final String title2;
	final byte[] pageState;

	/**
	 * TabHistory passes the original URL as the second argument, so title2 holds that URL.
	 */
	HistoryEntry2(String url, String title2, String title, byte[] pageState)
	{
		super(title, url);
		this.title2 = title2;
		this.pageState = pageState;
	}
}
