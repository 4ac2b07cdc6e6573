/*
 * Tab observer for the media notifier: selecting a tab re-evaluates every tab's notification,
 * since which tab is active has changed, and removing a tab drops it from the notified set.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

final class MediaTabObserver extends TabModelObserver {
	final MediaNotificationReceiver receiver;

	private MediaTabObserver(MediaNotificationReceiver receiver) {
		this.receiver = receiver;
	}

	MediaTabObserver(MediaNotificationReceiver receiver, byte b) {
		this(receiver);
	}

	@Override
	public final void onTabSelected(Tab2 previous, Tab2 current) {
		List<Tab2> tabList = Collections.unmodifiableList(receiver.tabs.tabs);
		for (Tab2 tab: tabList) {
			receiver.updateTab(tab);
		}
	}

	@Override
	public final void onTabRemoved(Tab2 tab) {
		receiver.notifiedTabs.remove(tab);
	}
}
