/*
 * Queues dialog requests per tab and shows one at a time. enqueue adds an entry and calls
 * showNext, which shows only while activeEntry is null: it takes the first entry for the current
 * tab or for no tab, creates its dialog and attaches listeners; the dismiss listener clears
 * activeEntry and calls showNext again. The event handler is registered on the bus at
 * construction.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DialogQueue {

	public boolean enabled = true;
	final List<DialogEntry> dismissFor = new ArrayList<DialogEntry>();
	DialogEntry activeEntry;
	public final DialogEventHandler listener = new DialogEventHandler(this, (byte) 0);

	private final BaseActivity tabs;

	public DialogQueue(BaseActivity tabs) {
		this.tabs = tabs;
		EventBus.register(listener);
	}

	public final void enqueue(DialogFactory factory, Tab2 tab) {
		dismissFor.add(new DialogEntry(factory, tab));
		showNext();
	}

	public final void showNext() {
		// Without a tab controller nothing is shown and entries stay queued.
		if (tabs.getTabController() == null) {
			return;
		}
		Tab2 currentTab = tabs.getTabController().currentTab;
		if (enabled && activeEntry == null) {
			for (DialogEntry entry : dismissFor) {
				if (entry.tab == currentTab || entry.tab == null){
					// Removing inside the for-each is followed by break, so the iterator never
					// advances after the list changes.
					dismissFor.remove(entry);
					activeEntry = entry;
					entry.dialog = entry.dismiss.createDialog(tabs);
					ManagedDialog dialog = entry.dialog;
					dialog.setOnDismissListener(new QueueDismissListener(this));
					dialog.setOnCancelListener(new DialogCancelListener(this, entry));
					dialog.show();
					break;
				}
			}
		}
	}

	public final void dismissFor(Tab2 tab, boolean force) {
		Iterator<DialogEntry> iterator = dismissFor.iterator();

		while (iterator.hasNext()) {
			DialogEntry entry = iterator.next();
			if (entry.tab == tab) {
				iterator.remove();
				// Unless force is set, entries of this tab leave the queue without notice;
				// download dialog factories are always told through onCancel.
				if (force || entry.dismiss instanceof DownloadDialogController) {
					entry.dismiss();
				}
			}
		}

		if (activeEntry != null && activeEntry.tab == tab) {
			activeEntry.dialog.dismiss();
		}
	}

	public final boolean isShowing() {
		return activeEntry != null;
	}

	public final void resolve(boolean state, String value) {
		if(activeEntry != null) {
			if(state) {
				activeEntry.dismiss.onDialogResult(activeEntry.dialog, value);
			} else {
				activeEntry.dialog.cancel();
			}
		}
	}
}
