/*
 * Sends the bound item's entry url to the handler's text listener on click; the adapter attaches
 * it only while that listener is set.
 */
package unnamed;

import android.view.View;

/**
 * Listens for clicks on a suggestion's text.
 */
/*package*/ final class SuggestionTextClickListener implements View.OnClickListener {
    final SuggestionClickHandler handler;
    final SuggestionViewItem item;

    SuggestionTextClickListener(SuggestionClickHandler handler, SuggestionViewItem item) {
        this.handler = handler;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        handler.listener.onTextSelected(item.getEntry().url);
    }
}
