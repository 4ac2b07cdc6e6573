package unnamed;

/**
 * The comment API while the API is down: every call fails.
 */
public final class ApiDownException extends CommentApiImpl {
	/**
	 * API is down.
	 */
	public ApiDownException() {
		// The message is fixed; callers tell this case apart by type.
		super("API is down.");
	}
}
