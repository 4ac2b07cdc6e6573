/*
 * Event bus subscriber for a dialog queue: a request event enqueues its factory for its tab, and a
 * removal event drops each waiting entry of that factory, calling onCancel for each, then cancels
 * the active dialog if that factory created it.
 */
package unnamed;

import java.util.Iterator;
import com.squareup.otto.Subscribe;

final class DialogEventHandler {

	final DialogQueue queue;

	private DialogEventHandler(DialogQueue queue) {
		this.queue = queue;
	}

	DialogEventHandler(DialogQueue queue, byte b) {
		this(queue);
	}

	@Subscribe
	public final void onDialogRequested(ItemExtraHolder extraHolder) {
		queue.enqueue(extraHolder.item, extraHolder.extra);
	}

	@Subscribe
	public final void onFactoryRemoved(SingleItemHolder singleItemHolder) {
		DialogFactory factory = singleItemHolder.item;
		Iterator<DialogEntry> iterator = queue.dismissFor.iterator();

		while (iterator.hasNext()) {
			DialogEntry newEntry = iterator.next();
			if (newEntry.dismiss.equals(factory)) {
				iterator.remove();
				newEntry.dismiss();
			}
		}

		if (queue.activeEntry != null && factory.equals(queue.activeEntry.dismiss)) {
			queue.activeEntry.dialog.cancel();
		}
	}
}
