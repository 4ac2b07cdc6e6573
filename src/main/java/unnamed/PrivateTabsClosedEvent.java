package unnamed;

/**
 * Posted on the event bus when the last private tab has been closed.
 */
public final class PrivateTabsClosedEvent {
}
