/*
 * Runnable handed to the row animation; it deletes the history entry held by the menu listener.
 */
package unnamed;

final class RemoveItemCallback implements Runnable {
    final ItemMenuClickListener menuListener;

    RemoveItemCallback(ItemMenuClickListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public final void run() {
        this.menuListener.item.delete();
    }
}
