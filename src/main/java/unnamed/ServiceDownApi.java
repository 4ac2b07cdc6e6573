/*
 * SocialApi whose every call fails with the message "API is down."
 */
package unnamed;

public final class ServiceDownApi extends SocialApiStub {
    public ServiceDownApi() {
        super("API is down.");
    }
}
