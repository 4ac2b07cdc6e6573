/*
 * Receives a card's root view when its player controls change with animation.
 */
package unnamed;

import android.view.View;

public interface ViewCallback {
    void onViewReady(View view);
}
