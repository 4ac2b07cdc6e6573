/*
 * Pull-to-refresh handler: it starts a load through loadComments and keeps the previous request id
 * when no load was started.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	final CommentFragment fragment;

	RefreshListener(CommentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onRefresh() {
		int reply = fragment.loadComments();
		// E.g. with id 5 and a load running, loadComments cancels that load and returns -2, so the
		// id stays 5.
		fragment.currentRequestId = reply == -2 ? fragment.currentRequestId : reply;
	}
}
