/*
 * Identifies one feed load started by a MessageListLoader; listeners match results to it by
 * reference.
 */
package unnamed;

public final class FeedLoadTask extends RegistryContentEvent {

    final MessageListLoader loader;

    public FeedLoadTask(MessageListLoader loader) {
        super(loader);
        this.loader = loader;
    }

}
