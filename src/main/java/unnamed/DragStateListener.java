/*
 * ItemDragCallback calls showControls with the item when a drag starts and hideControls when it
 * ends.
 */
package unnamed;

public interface DragStateListener {

    void showControls(PageViewHolder pageViewHolder);

    void hideControls();
}
