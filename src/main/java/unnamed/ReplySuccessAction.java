/*
 * Success callback of sendReply, matching PostSuccessAction. For each observer, it sets the
 * reply's author to the active account and reports the CommentPost with the Comment.
 */
package unnamed;

import java.util.Iterator;
import rx.functions.Action1;

final class ReplySuccessAction implements Action1 {
	final CommentRepository repository;
	final CommentPost item;

	ReplySuccessAction(CommentRepository repository, CommentPost item) {
		this.repository = repository;
		this.item = item;
	}

	@Override
	public final void call(Object object) {
		Comment comment = (Comment) object;
		for (Iterator iterator = repository.observers.iterator(); iterator.hasNext(); ) {
			CommentObserver observer = (CommentObserver) iterator.next();
			// buildUserInfo runs once per observer, but all observers share one Comment, so the
			// last value set is the one that remains.
			comment.setUser(CommentRepository.buildUserInfo());
			observer.onPostSucceeded(item, comment);
		}
	}
}
