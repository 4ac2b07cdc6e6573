/*
 * Repository observer that keeps the feed's total in step with posts: each successful post or
 * reply adds one to the controller's total, while start and failure are ignored.
 */
package unnamed;

final class CommentEventListener implements CommentObserver {
	final CommentFragment fragment;

	CommentEventListener(CommentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onPostStarted(final CommentPost cr) {
	}

	@Override
	public final void onPostSucceeded(final CommentPost request, final Comment comment) {
		fragment.commentAdapter.controller.total++;
	}

	@Override
	public final void onPostFailed(final CommentPost request) {
	}
}
