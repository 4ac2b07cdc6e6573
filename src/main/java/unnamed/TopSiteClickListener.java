/*
 * Selects the tapped child's position in the grid's suggestions, then forwards the click to the
 * grid's click listener if one is set, so selection always happens first.
 */
package unnamed;

import android.view.View;

import com.opera.android.suggestion.TopSiteGridView;

/**
 * Click listener for items in a top site grid.
 */
public final class TopSiteClickListener implements View.OnClickListener {
    final TopSiteGridView gridView;
    public TopSiteClickListener(TopSiteGridView gridView) {
        this.gridView = gridView;
    }

    @Override
    public void onClick(View view) {
        int index = gridView.getChildPosition(view);
        TopSiteGridView.getSuggestions(gridView).select(index);
        if (TopSiteGridView.getClickListener(gridView) != null) {
            TopSiteGridView.getClickListener(gridView).onClick(view);
        }
    }
}
