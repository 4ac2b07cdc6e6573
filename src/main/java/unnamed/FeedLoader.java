/*
 * Loader contract that FeedPipeline stacks decorators around, each decorator wrapping another
 * loader.
 */
package unnamed;

public interface FeedLoader {
    void load();

    void setListener(FeedLoaderListener listener);

    void reset();

    boolean hasMore();
}
