/*
 * Bridges the comment feed to the bottom bar: a loaded comment becomes the reply target, and
 * onFinished clears it with null.
 */
package unnamed;

final class ReplyActionListener implements FeedLoadCallback {
	final CommentFragment fragment;

	ReplyActionListener(CommentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onFeedLoaded(Comment comment) {
		fragment.navigationBar.setReply(comment);
	}

	@Override
	public final void onFinished() {
		fragment.navigationBar.setReply(null);
	}
}
