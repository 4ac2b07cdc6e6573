package unnamed;

/**
 * The comment API while the API is not initialized: every call fails.
 */
public final class ApiNotInitializedException extends CommentApiImpl {
	/**
	 * API is not initialized.
	 */
	public ApiNotInitializedException() {
		// The message is fixed; callers tell this case apart by type.
		super("API is not initialized.");
	}
}
