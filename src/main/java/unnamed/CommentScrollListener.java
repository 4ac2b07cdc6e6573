package unnamed;

import android.support.v7.widget.RecyclerView;

final class CommentScrollListener extends RecyclerView.OnScrollListener {
	final CommentFragment fragment;

	CommentScrollListener(CommentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);
		// Only scrolling down can start the next page.
		if (dy > 0) {
			// scrolling down
			int firstRecyclerViewItemPosition = fragment.layoutManager.findFirstVisibleItemPosition();
			// -1 means no item is visible, for example on an empty list.
			if (firstRecyclerViewItemPosition != -1) {
				int lastRecyclerViewItemPosition = fragment.layoutManager.findLastVisibleItemPosition();
				if (lastRecyclerViewItemPosition != -1) {
					// find out the reply item in this adapter
					LatestCommentLoader replyItem = findReplyItem(fragment.commentAdapter.controller);
					if (replyItem != null) {
						// trigger next-page loading once the item being loaded has reached the bottom position
						int lowScreenPos = lastRecyclerViewItemPosition + 3;
						// Only a loader in state 0 is started.
						if (lowScreenPos > fragment.commentAdapter.controller.getItemCount() && replyItem.state == 0) {
							fragment.commentAdapter.controller.loadReplies(replyItem);
						}
					}
				}
			}
		}
	}

	private LatestCommentLoader findReplyItem(FeedPresenter2 adapter) {
		// only the last item of the list is checked
		CommentFeedItem replyItem = adapter.items.isEmpty() ? null : adapter.items.get(adapter.items.size() - 1);
		if (replyItem != null && replyItem instanceof LatestCommentLoader) {
			return (LatestCommentLoader) replyItem;
		}
		return null;
	}
}
