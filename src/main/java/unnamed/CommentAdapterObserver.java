/*
 * Watches the comment list's adapter. Once rows are inserted or the whole data set changes, it
 * stops the fragment's pull-to-refresh animation and hides its progress bar; removals and range
 * updates leave both untouched.
 */
package unnamed;

import android.view.View;
import android.support.v7.widget.RecyclerView;

final class CommentAdapterObserver extends RecyclerView.AdapterDataObserver {
	final CommentFragment fragment;

	CommentAdapterObserver(CommentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemRangeInserted(int positionStart, int itemCount) {
		super.onItemRangeInserted(positionStart, itemCount);
		fragment.swipeRefresh.showRefreshing(false);
		fragment.progressBar.setVisibility(View.GONE);
	}

	@Override
	public final void onChanged() {
		super.onChanged();
		fragment.swipeRefresh.showRefreshing(false);
		fragment.progressBar.setVisibility(View.GONE);
	}
}
