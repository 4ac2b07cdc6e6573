package unnamed;

import android.view.View;

final class CloseClickListener2 implements View.OnClickListener {
    final PopupLayout popup;

    CloseClickListener2(PopupLayout popupLayout) {
        this.popup = popupLayout;
    }

    @Override
    public final void onClick(View view) {
        // A click dismisses the popup.
        this.popup.dismiss();
    }
}
