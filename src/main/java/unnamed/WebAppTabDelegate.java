/*
 * Context menu actions for web-app tabs, where opening a link in a new tab becomes a background
 * new-tab action that keeps the tab's private mode and carries the referrer and web-app logging
 * identifier.
 */
package unnamed;

import android.content.Context;

import com.opera.android.browser.Referrer;
import com.opera.android.browser.chromium.ChromiumTab;

final class WebAppTabDelegate extends ContextMenuActions
{
	final ChromiumTabFactory owner;

	WebAppTabDelegate(ChromiumTabFactory tabFactory, Context context, ChromiumTab chromiumTab, TabModel tabModel)
	{
		super(context, chromiumTab, tabModel);
		owner = tabFactory;
	}

	@Override
	public final void openInNewTab(String url, Referrer referrer)
	{
		final NewTabAction action = new NewTabAction(url);
		action.referrer = referrer;
		action.incognito = tab.isPrivate();
		action.background = true;
		action.loggingIdentifier = "com.opera.android.logging_identifier.WEB_APP";
		action.execute();
	}
}
