/*
 * Callback that receives the index of a selected item.
 */
package unnamed;

public interface IndexListener {
    void onSelected(int index);
}
