package unnamed;

import android.widget.PopupWindow;

/**
 * Forgets the suggestion view when its popup is dismissed.
 */
final class CurrentPopupDismissListener implements PopupWindow.OnDismissListener {
    final SearchSuggestionController owner;

    CurrentPopupDismissListener(SearchSuggestionController controller) {
        owner = controller;
    }

    @Override
    public void onDismiss() {
        // Clearing the field makes hasSuggestionView false, so the next update builds a new view.
        owner.suggestionView = null;
    }
}
