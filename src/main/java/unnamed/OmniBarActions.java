/*
 * Actions that show, hide or reset the omnibar, and that handle long presses on back or forward.
 */
package unnamed;

import android.view.View;

public interface OmniBarActions {
    void hideOmni();

    boolean onLongClickBack(View view);

    boolean onLongClickForward(View view);

    void onReset();

    void showOmni();
}
