package unnamed;

import android.support.v7.widget.RecyclerView;

/**
 * Each of these three callbacks runs the base handling first, then calls recyclerView.h().
 */
final class DataObserver extends RecyclerView.AdapterDataObserver {
  DataObserver(SubscriptionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void a(int fromPosition, int toPosition, int itemCount) {
    super.a(fromPosition, toPosition, itemCount);
    fragment.recyclerView.stopScroll();
  }

  @Override
  public final void c(int positionStart, int itemCount) {
    super.c(positionStart, itemCount);
    fragment.recyclerView.stopScroll();
  }

  @Override
  public final void b(int positionStart, int itemCount) {
    super.b(positionStart, itemCount);
    fragment.recyclerView.stopScroll();
  }

  private final SubscriptionFragment fragment;
}
