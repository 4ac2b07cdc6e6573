package unnamed;

import android.view.View;

/**
 * Closes the suggestion popup when its content view is clicked, then re-enables the toolbar's URL
 * field.
 */
final class PopupDismissClick implements View.OnClickListener {
    final SuggestionPopup popup;
    final BaseToolbar callback;
    @Override
    public final void onClick(View view)
    {
        this.popup.dismiss();
        // The URL field is re-enabled only after the popup has been dismissed.
        this.callback.setUrlEnabled(true);
    }

    PopupDismissClick(SuggestionPopup popup, BaseToolbar bar) {
        this.popup = popup;
        this.callback = bar;
    }
}
