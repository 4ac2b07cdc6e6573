/*
 * Callback for a click on a list row, given the holder and the clicked view.
 */
package unnamed;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(ItemViewHolder holder, View clickedView);
}
