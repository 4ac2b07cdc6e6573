package com.opera.android.history;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.opera.android.R;

import unnamed.HistoryAdapter;

/**
 * The history screen's content: the list of visits by day and host, and the placeholder that the
 * list shows while it is empty.
 */
public class HistoryView extends FrameLayout {
    public HistoryAdapter adapter;
    public final HistoryAdapterView listView;

    public HistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new HistoryAdapterView(context);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LayoutInflater.from(context).inflate(R.layout.empty_view, this, true);
    }
}
