/*
 * Receives an action from a feed row's holder together with the view that was clicked.
 */
package unnamed;

import android.view.View;

public interface ItemActionListener {
    void onItemAction(BaseFeedHolder source, View target);
}
