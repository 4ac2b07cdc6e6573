/*
 * Shows the saved reading list and keeps its selection mode in step. The view is built with an
 * adapter and an undo controller, registered with the task scheduler for change notices, and
 * loaded at once. Each change reloads every item, and each selection change starts, refreshes or
 * ends the action mode.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.opera.android.OperaApplication;
import com.opera.android.readlater.ReadingListPanel;

public final class ReadingListFragment extends BaseToolbarFragment implements LongSetListener, ReadingListObserver {
    final ObservableLongSet selectionState = new ObservableLongSet();
    ReadingListAdapter adapter;
    UndoController<ReadingItem> listController;
    private PageSaveSink toolbarHost;

    public ReadingListFragment() {
        super(2131296949);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        selectionState.addListener(this);

        // The panel is inflated into the base class container and added by hand.
        ReadingListPanel panel = (ReadingListPanel) inflater.inflate(2130903385, contentContainer, false);
        contentContainer.addView(panel);

        OperaApplication application = OperaApplication.getOperaApplication(getActivity());
        toolbarHost = application.getTaskScheduler();

        // The adapter shares the fragment's selection set and is registered below as one of its
        // listeners.
        adapter = new ReadingListAdapter(toolbarHost, selectionState, getActivity().getResources());

        listController = UndoController.create(getActivity(), container, adapter, adapter, true);

        adapter.openListener = new ReadingListRefreshListener(this);
        // Move the panel's data observer over to the new adapter.
        if (panel.adapter != null) {
            panel.adapter.unregisterAdapterDataObserver(panel.stateListener);
        }
        panel.adapter = adapter;
        panel.adapter.registerAdapterDataObserver(panel.stateListener);
        panel.recyclerView.setAdapter(adapter);
        selectionState.addListener(adapter);

        toolbarHost.addObserver(this);
        // First load of the list. onChanged() is also the callback registered with toolbarHost just
        // above.
        onChanged();
        return view;
    }

    @Override
    public final void onDestroyView() {
        // Stops change notices and empties the adapter's items; onCreateView registers and loads
        // again.
        super.onDestroyView();
        toolbarHost.removeObserver(this);
        adapter.items.clear();
    }

    @Override
    public final void onChanged() {
        // Integer.MAX_VALUE as the limit asks for every item, and ItemsCallback delivers them to
        // the adapter.
        adapter.sink.loadItems(new ItemsCallback(adapter), Integer.MAX_VALUE);
    }

    @Override
    public final void onValueChanged(long value) {
        // The first selection dismisses any undo snackbar and opens the mode, and an empty
        // selection closes it. Any other change invalidates the mode, so onPrepareActionMode
        // retitles it with the new count.
        if (actionMode == null && !selectionState.isEmpty()) {
            listController.snackbarHelper.dismiss();
            startActionMode(new ReadingListActionModeCallback(this));
        } else if (actionMode != null && selectionState.isEmpty()){
            finishActionMode();
        } else if (actionMode != null){
            actionMode.invalidate();
        }
    }
}
