/*
 * Error callback that ignores the error, so a failed message check in refreshIfStale has no
 * effect.
 */
package unnamed;

import rx.functions.Action1;

final class NoOpAction implements Action1 {
	final CommentRepository repository;

	NoOpAction(CommentRepository repository) {
		this.repository = repository;
	}

	@Override
	public final void call(Object object) {

	}
}
