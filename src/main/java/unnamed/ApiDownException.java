package unnamed;

/**
 * Thrown when the API is down.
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
