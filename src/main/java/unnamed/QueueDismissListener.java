/*
 * Clearing the active entry on dismiss lets showNext show the next waiting dialog for the current
 * tab.
 */
package unnamed;

import android.content.DialogInterface;

final class QueueDismissListener implements DialogInterface.OnDismissListener {

    final DialogQueue queue;

    QueueDismissListener(DialogQueue queue) {
        this.queue = queue;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        queue.activeEntry = null;
        queue.showNext();
    }
}
