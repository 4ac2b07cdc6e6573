/*
 * One-shot layout listener that removes itself at the first layout pass, recomputes the grid's
 * span count, and then, if suggestions are present, feeds them to the grid's adapter with the
 * resulting column count.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.opera.android.suggestion.TopSiteGridView;

/**
 * Listener for watching layout changes in a top site grid view.
 */
public final class TopSiteLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final TopSiteGridView gridView;
    public TopSiteLayoutListener(TopSiteGridView gridView) {
        this.gridView = gridView;
    }

    @Override
    public void onGlobalLayout() {
        gridView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        TopSiteGridView.updateSpanCount(gridView);
        if (TopSiteGridView.getSuggestions(gridView) != null) {
            TopSiteGridView.getTopSiteAdapter(gridView).setData(
                    TopSiteGridView.getSuggestions(gridView), TopSiteGridView.getColumnCount(gridView));
        }
    }
}
