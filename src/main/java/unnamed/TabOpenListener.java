/*
 * When a tab commits new web contents, wraps them in a new tab of the same private mode and hands
 * it, with the source tab, to the tab model.
 */
package unnamed;

import com.opera.android.browser.chromium.ChromiumTab;

import org.chromium.content_public.browser.WebContents;

final class TabOpenListener extends ChromiumTabListener
{
	final ChromiumTabFactory owner;
	TabOpenListener(ChromiumTabFactory tabFactory)
	{
		owner = tabFactory;
	}

	@Override
	public final void onPageCommitted(ChromiumTab tab, WebContents newContents)
	{
		ChromiumTab newTab = owner.createTabWithContents(tab.isPrivate(), newContents);
		// Added here because createTabWithContents does not add it, so the new tab's own openings
		// are handled too.
		newTab.addListener(owner.tabListener);
		Tab2 oldTab = owner.tabNavigator.findTab(tab);
		Tab2 createdTab = owner.tabBuilder.createTab(newTab, TabOpenSource.Link);
		owner.tabStateHolder.addTab(oldTab, createdTab, true);
	}
}
