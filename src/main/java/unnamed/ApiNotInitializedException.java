package unnamed;

/**
 * Thrown when the API is not initialized.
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
