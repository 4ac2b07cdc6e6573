/*
 * Unwraps a comment-count response into its first CommentNum. It throws "Request failed" when the
 * response is null, unsuccessful or has an empty list, so subscribers see an error rather than no
 * value.
 */
package unnamed;

import java.util.List;
import rx.functions.Func1;

public final class FirstItemMapper implements Func1 {
	final CommentRepository repository;

	public FirstItemMapper(CommentRepository repository) {
		this.repository = repository;
	}

	@Override
	public final Object call(Object object) {
		BaseResponse<List<CommentNum>> r = (BaseResponse<List<CommentNum>>) object;
		if (r == null || r.getOpenType() == null || !r.getOpenType().isSuccess() || r.getData().isEmpty()) {
			throw new RuntimeException("Request failed");
		}
		return r.getData().get(0);
	}
}
