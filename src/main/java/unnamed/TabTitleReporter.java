/*
 * Keeps crash extras in step with tabs. Each started tab stores its title under its hash code, and
 * the title of the selected or stopping tab becomes the crash id. Private tabs report a fixed
 * placeholder instead of their title.
 */
package unnamed;

import com.opera.android.crashhandler.CrashExtrasProvider;

public final class TabTitleReporter extends NoOpTabObserver {
	private static String titleOf(final Tab2 tab) {
		return tab.isPrivate() ? "<private tab>" : tab.getTitle();
	}
	
	@Override
	public final void onStart(final Tab2 tab) {
		final String title = titleOf(tab);
		CrashExtrasProvider.setExtra(tab.hashCode(), title);
		if (tab.isSelected()) {
			CrashExtrasProvider.setCrashId(title);
		}
	}
	
	@Override
	public final void onStop(final Tab2 tab) {
		CrashExtrasProvider.setCrashId(titleOf(tab));
	}
}
