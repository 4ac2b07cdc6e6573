package unnamed;

/**
 * Single-method callback receiving a FeedScroller, so it can be written as a lambda.
 */
public interface EventCallback2
{
    void handle(FeedScroller scroller);
}
