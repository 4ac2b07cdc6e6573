/*
 * Keeps a list of content listeners without duplicates and notifies each one, in the order it was
 * added, of added or removed items.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ListenerRegistry {
    protected List<ContentListener> listeners = new ArrayList();

    public final void addListener(ContentListener contentListener) {
        // contains uses equals, so a listener equal to one already registered is not added again.
        if (!this.listeners.contains(contentListener)) {
            this.listeners.add(contentListener);
        }
    }

    protected final void notifyItemAdded(ContentEvent contentEvent) {
        // Listeners are called one after another on the calling thread.
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((ContentListener) it.next()).onItemAdded(contentEvent);
        }
    }

    protected final void notifyItemRemoved(ContentEvent contentEvent) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((ContentListener) it.next()).onItemRemoved(contentEvent);
        }
    }
}
