/*
 * Failure callback of sendComment. It ignores the error itself and tells every repository observer
 * that the given CommentPost failed.
 */
package unnamed;

import java.util.Iterator;
import rx.functions.Action1;

final class PostErrorAction implements Action1 {
	final CommentRepository repository;
	final CommentPost item;

	PostErrorAction(CommentRepository repository, CommentPost item) {
		this.repository = repository;
		this.item = item;
	}

	@Override
	public final void call(Object object) {
		for (Iterator iterator = repository.observers.iterator(); iterator.hasNext(); ) {
			((CommentObserver) iterator.next()).onPostFailed(item);
		}
	}
}
