/*
 * Forwards a click on a top-site panel to the panel's parent AdapterView as an item click, using
 * the panel's position and the item id at that position. When the parent is any other kind of
 * view, the click does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.opera.android.suggestion.TopSitePanel;

public final class TopSitePanelClickListener implements View.OnClickListener {
    final TopSitePanel panel;

    public TopSitePanelClickListener(TopSitePanel topSitePanel) {
        panel = topSitePanel;
    }

    @Override
    public final void onClick(View view) {
        if (panel.getParent() instanceof AdapterView) {
            final AdapterView parent = (AdapterView) panel.getParent();
            final int positionForView = parent.getPositionForView(panel);
            parent.performItemClick(panel, positionForView, parent.getItemIdAtPosition(positionForView));
        }
    }
}
