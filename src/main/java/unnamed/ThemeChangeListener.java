/*
 * Event bus subscriber for theme changes. It reads from a boolean resource whether the history
 * list should be centered. Only if that differs from the list's current setting does it re-measure
 * heights, update the divider width and rebuild the sections.
 */
package unnamed;

import com.opera.android.history.HistoryAdapterView;
import com.squareup.otto.Subscribe;

final class ThemeChangeListener {
    final HistoryFragment fragment;

    ThemeChangeListener(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Subscribe
    public final void onThemeChanged(ThemeChangedEvent ev) {
        // listView is null after onDestroyView, so late events are ignored.
        if (this.fragment.listView != null) {
            boolean centered = this.fragment.listView.getResources().getBoolean(2131623945);
            HistoryAdapterView historyAdapterView = this.fragment.listView;
            // Skipping when the value is unchanged avoids a full relayout on every theme event.
            if (historyAdapterView.centered != centered) {
                historyAdapterView.centered = centered;
                historyAdapterView.measureHeights();
                historyAdapterView.updateDividerWidth();
                historyAdapterView.rebuildSections();
            }
        }
    }
}
