package unnamed;

/**
 * Posted on the event bus when a requested check of pushed content failed before any content was
 * ever stored.
 */
public final class NewsAlertEvent {
}
