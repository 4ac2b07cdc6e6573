/*
 * A StubNewsApi with an uninitialized message, installed when the feed is enabled without an
 * account id.
 */
package unnamed;

public final class ServiceNotInitializedException extends StubNewsApi {
    public ServiceNotInitializedException() {
        super("API is not initialized.");
    }
}
