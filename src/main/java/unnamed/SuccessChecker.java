/*
 * Checks a response that has no data: it throws "Request failed" unless the response is a non-null
 * success, and otherwise emits null.
 */
package unnamed;

import rx.functions.Func1;

final class SuccessChecker implements Func1 {
	final CommentRepository repository;

	SuccessChecker(CommentRepository repository) {
		this.repository = repository;
	}

	@Override
	public final Object call(Object object) {
		BaseResponse<Void> r = (BaseResponse<Void>) object;
		if (r == null || r.getOpenType() == null || !r.getOpenType().isSuccess()) {
			throw new RuntimeException("Request failed");
		}
		return null;
	}
}
