/*
 * Global layout listener on the toolbar view, added by TopControlsLayout.setToolbarView; it defers
 * PostLayoutCheck with post so the check runs after the current layout pass rather than inside it.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

final class ViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final TopControlsLayout owner;
    final View view;

    ViewLayoutListener(TopControlsLayout owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        this.view.post(new PostLayoutCheck(this));
    }
}
