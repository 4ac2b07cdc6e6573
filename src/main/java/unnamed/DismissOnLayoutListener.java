/*
 * Global-layout listener that keeps a PopupLayout's cached anchor rectangle current and
 * unregisters itself once the popup has been dismissed.
 */
package unnamed;

import android.view.ViewTreeObserver;

final class DismissOnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final PopupLayout popup;

    DismissOnLayoutListener(PopupLayout popupLayout) {
        this.popup = popupLayout;
    }

    @Override
    public final void onGlobalLayout() {
        // dismiss sets anchor to null, which is the signal to detach; refreshing without this
        // check would dereference the null anchor.
        if (this.popup.anchor == null) {
            this.popup.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        } else {
            PopupLayout.refreshAnchorBounds(this.popup);
        }
    }
}
