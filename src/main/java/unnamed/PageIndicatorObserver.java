/*
 * Data-set observer that requests a new layout of the PageIndicator each time the observed data
 * changes.
 */
package unnamed;

import android.database.DataSetObserver;

import com.opera.android.custom_views.PageIndicator;

public final class PageIndicatorObserver extends DataSetObserver {
    final PageIndicator indicator;

    public PageIndicatorObserver(PageIndicator pageIndicator) {
        this.indicator = pageIndicator;
    }

    @Override
    public final void onChanged() {
        super.onChanged();
        this.indicator.requestLayout();
    }
}
