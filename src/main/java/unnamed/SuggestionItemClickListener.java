/*
 * Forwards a list item click to the select listener with the adapter row at the clicked position;
 * getRow throws IndexOutOfBoundsException when the position is outside the adapter's current rows.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * Listens to clicks on suggestions and notifies the select listener.
 */
public final class SuggestionItemClickListener implements AdapterView.OnItemClickListener {
    final SuggestionPanelState state;
    final OnSuggestionSelectListener listener;

    public SuggestionItemClickListener(SuggestionPanelState state, OnSuggestionSelectListener listener) {
        this.state = state;
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        listener.onSelect(state.adapter.getRow(position));
    }
}
