/*
 * Runnable handed to the group removal animation; it deletes every child entry of the group held
 * by the menu listener.
 */
package unnamed;

import java.util.Iterator;

final class GroupRemoveCallback implements Runnable {
    final GroupMenuClickListener menuListener;

    GroupRemoveCallback(GroupMenuClickListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public final void run() {
        // The iterator is raw, and each element is cast to HistoryItem, so every child must be
        // one.
        Iterator it = this.menuListener.group.children.iterator();
        while (it.hasNext()) {
            ((HistoryItem) it.next()).delete();
        }
    }
}
