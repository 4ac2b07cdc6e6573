/*
 * Success callback of refreshIfStale. When the response is a success, it records the time and
 * hands the message state to every listener in commentListeners; any other response changes
 * nothing.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Iterator;
import rx.functions.Action1;

final class FetchSuccessAction implements Action1 {
	final CommentRepository repository;

	FetchSuccessAction(CommentRepository repository) {
		this.repository = repository;
	}

	@Override
	public final void call(Object object) {
		BaseResponse<NewMessageState> r = (BaseResponse<NewMessageState>) object;
		if (r != null && r.getOpenType() != null && r.getOpenType().isSuccess()) {
			// Stamped only on success; this is what makes refreshIfStale wait two minutes.
			repository.lastFetchTime = SystemClock.elapsedRealtime();
			for (Iterator iterator = repository.commentListeners.iterator(); iterator.hasNext(); ) {
				MessageStatusListener l = (MessageStatusListener) iterator.next();
				l.onMessageState(r.getData());
			}
		}
	}
}
