/*
 * A StubNewsApi with a shutdown message, installed by EventSubscriber when the news feed is
 * disabled.
 */
package unnamed;

final class ServiceShutdownException extends StubNewsApi {
    ServiceShutdownException() {
        super("API is shutdown.");
    }
}
