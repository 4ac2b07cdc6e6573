/*
 * Interface exposing a tab's navigation history, page state and loading control, plus listener
 * registration and disposal.
 */
package unnamed;

interface TabHandle
{
	boolean canGoForward();

	boolean canGoBack();

	int getCurrentIndex();

	TabHistory getEntry(int index);

	Tab getActiveTab();

	void setListener(BitmapSink listener);

	boolean isLoading();

	String getUrl();

	String getTitle();

	String getOriginalUrl();

	void dispose();

	Tab getNextTab();

	void stop();
}
