package unnamed;

/** Posted on the event bus when the news feeds are reset; the feed header clears and polling stops. */
public final class FeedsResetEvent {
}
