/*
 * Turns a click on a suggestions panel into an item click on its enclosing AdapterView, looking up
 * the panel's position and id there; a panel outside an AdapterView ignores the click.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.opera.android.suggestion.SearchSuggestionsPanel;

public final class SearchPanelClickListener implements View.OnClickListener {
    final SearchSuggestionsPanel panel;

    public SearchPanelClickListener(SearchSuggestionsPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        if (panel.getParent() instanceof AdapterView<?>) {
            AdapterView<?> list = (AdapterView<?>) panel.getParent();
            int position = list.getPositionForView(panel);
            long id = list.getItemIdAtPosition(position);
            list.performItemClick(panel, position, id);
        }
    }
}
