/*
 * Cancelling a queued dialog notifies its entry's factory, because the entry's dismiss calls
 * onCancel.
 */
package unnamed;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnCancelListener {

	final DialogQueue owner;
	final DialogEntry entry;

	DialogCancelListener(DialogQueue owner, DialogEntry entry) {
		this.owner = owner;
		this.entry = entry;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		entry.dismiss();
	}
}
