/*
 * Holds the PopupLayout given at construction and forwards every click on the view it is set on to
 * that layout.
 */
package unnamed;

import android.view.View;

final class PopupDismissClickListener implements View.OnClickListener {
    final PopupLayout popup;

    PopupDismissClickListener(PopupLayout popupLayout) {
        this.popup = popupLayout;
    }

    @Override
    public final void onClick(View view) {
        // A click dismisses the popup.
        this.popup.dismiss();
    }
}
