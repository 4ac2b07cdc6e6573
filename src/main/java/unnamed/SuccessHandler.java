/*
 * Checks a like response. On success it sets the comment's liked flag and emits null; otherwise it
 * throws and leaves the flag unchanged.
 */
package unnamed;

import rx.functions.Func1;

final class SuccessHandler implements Func1 {
	final CommentRepository repository;
	final Comment comment;
	final boolean liked;

	SuccessHandler(CommentRepository repository, Comment c, boolean bLiked) {
		this.repository = repository;
		comment = c;
		liked = bLiked;
	}

	@Override
	public final Object call(Object object) {
		BaseResponse<Void> r = (BaseResponse<Void>) object;
		if (r == null || r.getOpenType() == null || !r.getOpenType().isSuccess()) {
			throw new RuntimeException("Request failed");
		}
		comment.setLiked(liked);
		return null;
	}
}
