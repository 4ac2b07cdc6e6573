/*
 * When a navigation state change comes with the flag set, dismisses every visible info bar of the
 * owning container.
 */
package unnamed;

import com.opera.android.browser.chromium.ChromiumTab;

import java.util.Iterator;
import java.util.LinkedList;

final class SwipeTabListener extends TabLoadListener
{
	@Override
	public final void onNavigationStateChanged(ChromiumTab tab, boolean navigation, boolean bool) {
		if (!navigation)
			return;
		InfoBarContainerView infoBarView = owner;
		// Bars are copied first because dismiss removes them from the container's list, which
		// would break live iteration.
		LinkedList<InfoBar> infoBars = new LinkedList<InfoBar>();
		Iterator<InfoBar> iterator = infoBarView.infoBars.iterator();
		do
		{
			if (!iterator.hasNext())
				break;
			InfoBar infoBar = iterator.next();
			if (!infoBar.visible)
				continue;
			infoBars.add(infoBar);
		} while (true);
		Iterator<InfoBar> copyIterator = infoBars.iterator();
		do
		{
			if (!copyIterator.hasNext())
				break;
			InfoBar infoBar = copyIterator.next();
			// A false return only means the bar was already dismissed.
			if (!infoBar.dismiss())
				continue;
		} while (true);
	}

    SwipeTabListener(InfoBarContainerView infoBarContainerView)
    {
        super(infoBarContainerView);
        this.owner = infoBarContainerView;
    }

    final InfoBarContainerView owner;
}
