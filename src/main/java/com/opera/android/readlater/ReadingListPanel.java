/*
 * A frame layout holding a vertical RecyclerView of reading-list entries and an empty-state view.
 * It keeps the adapter's selected ids across instance-state save and restore. Outside code sets
 * the public adapter, and stateListener is an AdapterDataObserver bound to this panel that this
 * class never registers itself. updateEmptyView shows the empty view when there is no adapter or
 * no items. It relies on onFinishInflate having already looked up emptyView.
 */
package com.opera.android.readlater;

import com.opera.android.R;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.ObservableLongSet;
import unnamed.ReadingListAdapter;
import unnamed.ReadingListPanelObserver;

public class ReadingListPanel extends FrameLayout {
    private View emptyView;
    /**
     * The adapter and recycler view are public so that outside code can install the adapter; the
     * panel itself never sets adapter.
     */
    public RecyclerView recyclerView;
    public ReadingListAdapter adapter;
    public final RecyclerView.AdapterDataObserver stateListener = new ReadingListPanelObserver(this);

    public ReadingListPanel(Context context) {
        super(context);
    }

    public ReadingListPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReadingListPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    @TargetApi(21)
    protected void onFinishInflate() {
        super.onFinishInflate();
        emptyView = findViewById(R.id.readinglist_empty_view);
        recyclerView = (RecyclerView)findViewById(R.id.recycler_view);
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false means the list is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
        // With nested scrolling off, the list does not pass its scroll deltas to a
        // nested-scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // The framework state is wrapped in a Bundle under "SUPER_STATE", and
        // onRestoreInstanceState unwraps it before calling super.
        bundle.putParcelable("SUPER_STATE", super.onSaveInstanceState());
        if (adapter != null) {
            bundle.putParcelable("SELECTION_STATE",
                    adapter.saveSelection());
        }
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle)state;
            if (adapter != null) {
                Bundle selectionState = (Bundle)
                        bundle.getParcelable("SELECTION_STATE");
                ObservableLongSet selections = adapter.selection;
                long[] selectedIds = selectionState.getLongArray("SELECTIONS");
                if (selectedIds != null) {
                    for (long id : selectedIds) {
                        // Saved ids are added to the adapter's current selection set rather than
                        // replacing it.
                        selections.values.add(id);
                    }
                }
            }
            // The Bundle is unwrapped so FrameLayout receives its own state. A non-Bundle state
            // goes to super unchanged.
            state = bundle.getParcelable("SUPER_STATE");
        }
        super.onRestoreInstanceState(state);
    }

    public static void updateEmptyView(ReadingListPanel panel) {
        // Either no adapter or zero items counts as empty.
        if ((panel.adapter == null) || (panel.adapter.getItemCount() == 0)) {
            panel.emptyView.setVisibility(View.VISIBLE);
        } else {
            panel.emptyView.setVisibility(View.GONE);
        }
    }
}
