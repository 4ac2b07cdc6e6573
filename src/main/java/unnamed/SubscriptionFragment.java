package unnamed;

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
import android.support.v4.view.GestureDetectorCompat;

public final class SubscriptionFragment extends BaseFragment implements EditModeListener {
  public SubscriptionFragment() {
    actionBar.setItemBinder(ToolbarItemBinder.create(new SubscriptionToolbarProvider(this)));
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = super.onCreateView(inflater, container, savedInstanceState);

    // Content is inflated before onContentInflated runs and before the recycler view is looked up.
    inflater.inflate(2130903432, contentContainer);

    onContentInflated();

    recyclerView = (RecyclerView) v.findViewById(R.id.recycler_view);
    adapter = new SubscriptionAdapter(recyclerView);
    // onDestroyView undoes this registration and removes the adapter's AppInfo listener.
    adapter.registerAdapterDataObserver(dataObserver);
    adapter.editListener = this;

    WrapWidthVerticalGridLayoutManager layoutManager = new WrapWidthVerticalGridLayoutManager();
    layoutManager.setColumnWidth(AppInfo.getColumnWidth(recyclerView));

    recyclerView.a(layoutManager);
    recyclerView.setAdapter(adapter);

    SwipeCallback callback = new SwipeCallback(adapter);
    ItemTouchHelper helper = new ItemTouchHelper(callback);

    // Attach the helper to the list, detaching it from any previous one
    RecyclerView target = recyclerView;
    // Nothing to do when the helper is already attached to this list.
    if (helper.q != target) {
      if (helper.q != null) {
        helper.q.b((RecyclerView.ItemDecoration) helper);
        helper.q.b(helper.u);
        helper.q.b((RecyclerView.OnChildAttachStateChangeListener) helper);
        for (int i = helper.o.size() - 1; i >= 0; i--) {
          ajo.b(helper.o.get(0).h);
        }
        helper.o.clear();
        helper.r = null;
        helper.s = -1;
        helper.b();
      }
      helper.q = target;
      if (helper.q != null) {
        Resources resources = target.getResources();
        helper.e = resources.getDimension(ab.U);
        helper.f = resources.getDimension(ab.T);
        helper.p = ViewConfiguration.get(helper.q.getContext()).getScaledTouchSlop();
        helper.q.a((RecyclerView.ItemDecoration) helper);
        helper.q.a(helper.u);
        helper.q.a((RecyclerView.OnChildAttachStateChangeListener) helper);
        // Created only once and kept across later reattachments.
        if (helper.t == null) {
          helper.t = new GestureDetectorCompat(helper.q.getContext(), new ajr(helper, (byte) 0));
        }
      }
    }
    // Kept on the adapter so a touch-down in edit mode can start drags through this helper.
    adapter.itemTouchHelper = helper;

    return v;
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();

    adapter.unregisterAdapterDataObserver(dataObserver);
    AppInfo.removeListener(adapter);
    // The adapter lives only as long as the view. onCreateView builds a new one.
    adapter = null;
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();

    EventBus.post(new LayoutChangedEvent());
  }

  /**
   * Keeps the toolbar button label in step with the mode. setEditMode calls this.
   */
  @Override
  public final void onEditModeChanged(boolean editing) {
    ((TextView) actionBar.view.findViewById(R.id.action_bar_button_text))
        .setText(editing ? R.string.subscription_editing_done : R.string.subscription_edit);
  }

  RecyclerView recyclerView;
  SubscriptionAdapter adapter;
  private RecyclerView.AdapterDataObserver dataObserver = new DataObserver(this);
}
