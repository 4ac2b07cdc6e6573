/*
 * Callbacks for content changes: an item added, an item removed, or a general update.
 */
package unnamed;

public interface ContentListener {
    void onItemAdded(ContentEvent contentEvent);

    void onItemRemoved(ContentEvent contentEvent);

    void onUpdated();
}
