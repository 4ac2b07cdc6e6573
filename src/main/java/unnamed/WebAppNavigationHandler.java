/*
 * URL callback that runs a web search intent for each changed URL; in web-app mode it opens a new
 * tab and sets the web-app logging identifier.
 */
package unnamed;

final class WebAppNavigationHandler implements UrlCallback
{
	final ChromiumTabFactory owner;

	WebAppNavigationHandler(ChromiumTabFactory tabFactory)
	{
		owner = tabFactory;
	}

	@Override
	public final void onUrlChanged(String url)
	{
		WebSearchIntent intent = new WebSearchIntent(url);
		intent.openInNewTab = owner.webApp;
		intent.loggingIdentifier = owner.webApp ? "com.opera.android.logging_identifier.WEB_APP" : null;
		intent.execute();
	}
}
