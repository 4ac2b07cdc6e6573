/*
 * SocialApi whose every call fails with the message "API is not initialized."
 */
package unnamed;

public final class NotInitializedApi extends SocialApiStub {
    public NotInitializedApi() {
        super("API is not initialized.");
    }
}
