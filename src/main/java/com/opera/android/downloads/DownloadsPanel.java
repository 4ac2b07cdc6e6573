/*
 * A frame holding a vertical RecyclerView that fills it, and switching between that list and the
 * view with id downloads_empty by the adapter's item count. Callers run updateEmptyState, directly
 * or through refresh, after the adapter or its data changes.
 */
package com.opera.android.downloads;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.PanelObserver;

/**
 * The downloads screen's list. It hides the list while the adapter has nothing to show, and shows its empty view then.
 */
public class DownloadsPanel extends FrameLayout {
    public final RecyclerView listView;
    public final PanelObserver observer = new PanelObserver(this);

    public DownloadsPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new RecyclerView(context);
        listView.setLayoutManager(new LinearLayoutManager(context));
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public static void refresh(DownloadsPanel panel) {
        panel.updateEmptyState();
    }

    public void updateEmptyState() {
        RecyclerView.Adapter adapter = listView.getAdapter();
        // A list with no adapter yet counts as empty, so the placeholder shows before any data
        // arrives.
        boolean empty = adapter == null || adapter.getItemCount() == 0;
        listView.setVisibility(empty ? View.GONE : View.VISIBLE);
        // The empty view must be a descendant of this panel, because findViewById searches only
        // its subtree; without it this call fails on null.
        findViewById(com.opera.android.R.id.downloads_empty).setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
