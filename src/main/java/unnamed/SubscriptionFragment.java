/*
 * Shows the subscription list with an edit toolbar button. onCreateView builds the adapter,
 * registers the data observer and this fragment as edit-mode listener, and attaches an
 * ItemTouchHelper driven by the adapter. It then hands that helper back to the adapter so rows can
 * start drags. onDestroyView undoes the adapter registrations. Both the toolbar button and the
 * data observer reach the list through this fragment's fields.
 */
package unnamed;

import com.opera.android.R;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.WrapWidthVerticalGridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

public final class SubscriptionFragment extends BaseFragment implements EditModeListener {
  public SubscriptionFragment() {
    // Installs a toolbar built from SubscriptionToolbarProvider, whose single button toggles edit
    // mode.
    itemView.setBinder(ToolbarItemBinder.create(new SubscriptionToolbarProvider(this)));
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = super.onCreateView(inflater, container, savedInstanceState);

    // Content is inflated before setDefaultText runs and before the recycler view is looked up.
    inflater.inflate(2130903432, contentContainer);

    setDefaultText();

    recyclerView = (RecyclerView) v.findViewById(R.id.recycler_view);
    adapter = new SubscriptionAdapter(recyclerView);
    adapter.registerAdapterDataObserver(dataObserver);
    adapter.editListener = this;

    WrapWidthVerticalGridLayoutManager layoutManager = new WrapWidthVerticalGridLayoutManager();
    // The grid's column width is computed by AppInfo from the list view.
    layoutManager.setColumnWidth(AppInfo.getColumnWidth(recyclerView));

    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);

    ItemTouchHelper helper = new ItemTouchHelper(new SwipeCallback(adapter));

    // Attach the helper to the list, detaching it from any previous one
    helper.attachToRecyclerView(recyclerView);
    // The adapter needs the helper to start a drag when a row is touched in edit mode.
    adapter.itemTouchHelper = helper;

    return v;
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();

    // Undoes the observer registration made in onCreateView and the AppInfo registration made in
    // the adapter's constructor, so the dropped adapter gets no further callbacks.
    adapter.unregisterAdapterDataObserver(dataObserver);
    AppInfo.removeListener(adapter);
    adapter = null;
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();

    EventBus.post(new LayoutChangedEvent());
  }

  /**
   * Relabels the toolbar button as done while editing, and as edit otherwise.
   */
  @Override
  public final void onEditModeChanged(boolean editing) {
    ((TextView) itemView.itemView.findViewById(R.id.subscription_list_edit_action_item))
        .setText(editing ? R.string.subscription_editing_done : R.string.subscription_edit);
  }

  RecyclerView recyclerView;
  SubscriptionAdapter adapter;
  private RecyclerView.AdapterDataObserver dataObserver = new DataObserver(this);
}
