package com.opera.android.history;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.opera.android.R;

import unnamed.HistoryAdapter;

/**
 * The history screen's content: the list of visits by day and host, and the placeholder that the
 * list shows while it is empty.
 */
public class HistoryView extends FrameLayout {
    public HistoryAdapter adapter;
    public HistoryAdapterView listView;

    public HistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        listView = (HistoryAdapterView) findViewById(R.id.history_adapter_view);
    }
}
