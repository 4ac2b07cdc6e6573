package unnamed;

import android.animation.Animator;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/** Encapsulates the logic that tracks impressions for list items. */
public final class SavedPagesListController {
  /**
   * The RecyclerView setup below is order-dependent: the layout limiter and decoration are
   * attached before the adapter, which only arrives when DeferredAdapterSetup runs.
   */
  public final RecyclerView recyclerView;
  final ViewSizeLimiter layout;
  final SavedPagesManager dataSource;


  private final RecyclerView.ItemDecoration decoration;
  public PagesAdapter adapter;
  /**
   * Pages already reported; a page is added once it has been recorded, so later scrolls or checks
   * skip it.
   */
  final Set<FavoriteItem> impressed = new HashSet<>();
  public boolean impressionsEnabled = true;
  int pendingHeight;
  private Animator heightAnimator;
  boolean tracking;

  public SavedPagesListController(
      BaseBrowserActivity activity, SavedPagesManager dataSource,
      RecyclerView recyclerView, LayoutSizes sizes) {
    this.dataSource = dataSource;
    this.recyclerView = recyclerView;
    this.recyclerView.setHasFixedSize(true);
    DragTargetsController holder = new DragTargetsController(activity, this.recyclerView);
    recyclerView.getContext();
    this.layout = new ViewSizeLimiter(sizes.getStride(), (byte) 0);
    this.recyclerView.setLayoutManager(this.layout);
    this.decoration = sizes.getCellSize();
    this.recyclerView.addItemDecoration(decoration);
    this.recyclerView.addOnScrollListener(new ImpressionScrollListener(this));

    // The adapter is created by a task handed to the data source.
    this.dataSource.submit(new DeferredAdapterSetup(this, sizes, holder));
  }

  public SavedPagesListController(
      BaseBrowserActivity activity, SavedPagesManager dataSource, RecyclerView recyclerView) {
    this(activity, dataSource, recyclerView, new LayoutSizes(recyclerView.getContext()));
  }

  /** Clears adapter references on the underlying RecyclerView; the {@link PagesAdapter} should
   * no longer be displayed in the view hierarchy. */
  public final void detach() {
    this.recyclerView.setAdapter(null);
    this.adapter = null;
    this.recyclerView.setLayoutManager((RecyclerView.LayoutManager) null);
    this.recyclerView.removeItemDecoration(decoration);
  }

  /**
   * Height is rows times one item's height plus top and bottom padding, e.g. 3 rows of 100 px with
   * 8 px padding each side gives 316 px. Before the adapter exists, only pendingHeight is stored.
   */
  public final void setHeight(final int rows, boolean animate) {
    // We can be asked to set the height before initialization is complete. Just remember the
    // height and wait for our adapter to arrive.
    if (adapter == null) {
      pendingHeight = rows;
      return;
    }

    int height = 0;
    if (adapter != null) {
      height = adapter.measureItemHeight(recyclerView.getContext()) * rows +
          recyclerView.getPaddingTop() + recyclerView.getPaddingBottom();
    }
    if (animate) {
      // A running height animation is cancelled so two animators never drive the view at once.
      if (heightAnimator != null) {
        heightAnimator.cancel();
      }
      heightAnimator = AppInfo.animateHeight(recyclerView, recyclerView.getHeight(), height);
    } else {
      recyclerView.getLayoutParams().height = height;
      recyclerView.requestLayout();
    }
  }

  /**
   * Returns the share of the view's area on screen, 0 to 100; 0 for a null or fully hidden view. A
   * 200x100 view showing 200x40 gives 40.
   */
  static int getVisiblePercent(View view) {
    if (view == null) {
      return 0;
    }

    Rect viewRect = new Rect();
    if (!view.getGlobalVisibleRect(viewRect)) {
      return 0;
    }

    return viewRect.height() * viewRect.width() * 100 /
        (view.getWidth() * view.getHeight());
  }
}
