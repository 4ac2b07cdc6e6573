package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Displays the contents of a favorites folder and its title.
 */
public final class FavoritesFragment extends Fragment implements
    TextView.OnEditorActionListener, DragStateListener {
  private final SavedPagesManager dataSource = AppServices.getSavedPages();

  View view;
  boolean dismissed;

  /** The folder whose contents we display.  */
  FavoriteFolder folder;
  View emptyView;
  private RecyclerView recyclerView;
  PagesAdapter adapter;

  private FragmentEventSubscriber busSubscriber;

  /** Model for the list we compose to accommodate drop targets. */
  FavoritesItemList itemList;
  /** Whether the list contents are shown; false while a page is dragged over the header. */
  boolean showing = true;

  /** Creates a new instance of this fragment. */
  public static FavoritesFragment newInstance(long folderId, boolean editable) {
    FavoritesFragment fragment = new FavoritesFragment();
    Bundle args = new Bundle();
    args.putLong("folder-id", folderId);
    args.putBoolean("editable", editable);
    fragment.setArguments(args);
    return fragment;
  }

  /** Saves the title and closes this fragment; does nothing after the first call. */
  void dismiss() {
    // Runs once; the flag is set even when the fragment is already being removed.
    if (dismissed) {
      return;
    }

    dismissed = true;

    // Already removing: title saving and the manager call are skipped.
    if (isRemoving()) return;
    if (view != null) {
      EditText titleView = (EditText) view.findViewById(2131493493);
      if (folder != null) {
        // Saves typed text even if the editor action never fired; a null folder (see
        // FragmentEventSubscriber) is skipped.
        folder.setTitle(titleView.getText().toString());
      }
      ViewFinder.hideKeyboard(getView());
    }
    // Dismissed mid-drag: the empty view is hidden.
    if (emptyView != null && !showing) {
      emptyView.setVisibility(View.INVISIBLE);
    }
    getFragmentManager().popBackStack();
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    view = inflater.inflate(2130903218, container, false);

    // Set a fragment click listener to dismiss view when user clicks outside list.
    view.setOnClickListener(new FragmentClickListener(this));
    Bundle args = getArguments();

    // Look up the folder by its id.
    SavedPagesManager dataSource = this.dataSource;
    long id = args.getLong("folder-id");
    this.folder = (FavoriteFolder) dataSource.findPage(
        new IdPageFilter(dataSource, id), dataSource.getCurrentFolder());
    this.emptyView = view.findViewById(2131493134);
    this.recyclerView = (RecyclerView) view.findViewById(2131493494);
    LayoutSizes layoutSizes = new LayoutSizes(getContext());
    // Create holder to toggle visibility.
    SearchItemHolder searchItemHolder = new SearchItemHolder(this, emptyView, recyclerView);

    // Create holder to manage drop-active state and to receive drop-selection event.
    DragTargetsController adapterHolder =
        new DragTargetsController((BaseBrowserActivity) getActivity(), recyclerView,
            new FavoriteChangeListener(this));

    // Create the drop target that moves a dropped page into the parent folder.
    FolderMoveHolder moveHolder = new FolderMoveHolder(this, adapterHolder, recyclerView);

    final boolean editable = args.getBoolean("editable");
    // The list starts with only the header target; SearchItemHolder and hideControls swap its
    // contents during a drag.
    this.itemList = new FavoritesItemList(searchItemHolder, adapterHolder, moveHolder);
    adapter = new PagesAdapter(folder, layoutSizes, editable, itemList);
    // Drag callbacks come back to showControls and hideControls here.
    adapter.selectionListener = this;
    view.getContext();
    ViewSizeLimiter manager = new ViewSizeLimiter(layoutSizes.getStride());
    recyclerView.setLayoutManager(manager);
    recyclerView.setAdapter(adapter);
    recyclerView.addItemDecoration(layoutSizes.getCellSize());

    // Display the title of this fragment and make it editable.
    EditText titleView = (EditText) view.findViewById(2131493493);
    titleView.setText(folder.getTitle());
    titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
        view.getResources().getDimension(AppInfo.resolveId(2131427452)));

    // If the title can be edited, initialize and enable the action listening.
    if (editable) {
      titleView.setOnEditorActionListener(this);
    } else {
      // A read-only folder with no title hides the field entirely.
      if (TextUtils.isEmpty(folder.getTitle())) {
        titleView.setVisibility(View.GONE);
      } else {
        // Disable the title view for editing.
        titleView.setEnabled(false);
        titleView.setInputType(InputType.TYPE_NULL);
      }
    }
    return view;
  }

  // Drop the adapter and the list reference when the view goes away.
  @Override
  public final void onDestroyView() {
    // Clears the adapter from the view; onCreateView builds a new one if the view is recreated.
    if (recyclerView != null) {
      recyclerView.setAdapter(null);
      recyclerView = null;
    }
    super.onDestroyView();
  }

  // Manage registering / unregistering from the event bus.
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A new subscriber per attach, unregistered in onDetach.
    this.busSubscriber = new FragmentEventSubscriber(this);
    EventBus.register(busSubscriber);
  }

  @Override
  public final void onDetach() {
    super.onDetach();
    EventBus.unregister(busSubscriber);
    busSubscriber = null;
  }

  @Override
  public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    folder.setTitle(v.getText().toString());
    ViewFinder.hideKeyboard(getView());
    // Consumes the action.
    return true;
  }

  @Override
  public final void showControls(PageViewHolder holder) {
    this.itemList.listAdapter.showControls(holder);
  }

  @Override
  public final void hideControls() {
    this.itemList.listAdapter.hideControls();
    // Undoes what SearchItemHolder did when a drag ended with the list hidden; the fade-in is
    // skipped once dismissed.
    if (!showing) {
      // Show list contents again.
      showing = true;
      // Restore the header target.
      itemList.items.clear();
      itemList.items.add(itemList.headerHolder);
      itemList.notifyChanged();

      adapter.setDragEnabled(true);
      if (!dismissed) {
        view.animate().alpha(1.0f).start();
      }
    }
  }
}
