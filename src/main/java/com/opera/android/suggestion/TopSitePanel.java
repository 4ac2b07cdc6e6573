/*
 * A panel wrapping a TopSiteGridView from its inflated layout. onFinishInflate hands the grid the
 * panel's click listener. bind passes a SuggestionSection to the grid's adapter together with the
 * computed column count.
 */
package com.opera.android.suggestion;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import unnamed.SuggestionSection;
import unnamed.SuggestionView;
import unnamed.SuggestionViewItem;
import unnamed.TopSitePanelClickListener;

public class TopSitePanel extends LinearLayout implements SuggestionView {

    private OnClickListener clickListener = new TopSitePanelClickListener(this);
    public TopSiteGridView gridView;

    public TopSitePanel(Context context) {
        super(context);
    }

    public TopSitePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopSitePanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public TopSitePanel(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        gridView = (TopSiteGridView) findViewById(2131493940);
        gridView.clickListener = clickListener;
    }

    @Override
    public final void bind(SuggestionViewItem input) {
        TopSiteGridView topSiteGridView = gridView;
        // Does nothing until an adapter is set, and ignores items that are not sections.
        if (topSiteGridView.adapter != null && (input instanceof SuggestionSection)) {
            topSiteGridView.suggestions = (SuggestionSection) input;
            // The column count is recomputed on each bind, so it follows the current screen width
            // and orientation.
            topSiteGridView.adapter.setData(topSiteGridView.suggestions, topSiteGridView.computeColumnCount());
        }
    }

    @Override
    public final void setQuery(CharSequence query) {
    }

    @Override
    public final View asView() {
        return this;
    }
}
