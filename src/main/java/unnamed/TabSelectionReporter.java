/*
 * Removes a removed tab's crash extra, keyed by the tab's hash code as in TabTitleReporter.
 */
package unnamed;

import com.opera.android.crashhandler.CrashExtrasProvider;

public final class TabSelectionReporter extends TabModelObserver {
	@Override
	public final void onTabRemoved(final Tab2 tab) {
		CrashExtrasProvider.removeExtra(tab.hashCode());
	}
}
