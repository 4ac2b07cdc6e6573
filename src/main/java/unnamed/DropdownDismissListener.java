/*
 * Clears the controller's popupWindow when the tablet dropdown closes, so isPopupShowing turns
 * false and the next showSuggestions builds a new popup.
 */
package unnamed;

import android.widget.PopupWindow;

/**
 * Listener for dismissing the suggestion dropdown.
 */
final class DropdownDismissListener implements PopupWindow.OnDismissListener {
    final SearchSuggestionController owner;

    DropdownDismissListener(SearchSuggestionController controller) {
        owner = controller;
    }

    @Override
    public void onDismiss() {
        owner.popupWindow = null;
    }
}
