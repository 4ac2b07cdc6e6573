package unnamed;

/** Posted on the event bus when pushed content failed to load on a run that was not the first. */
public final class NewsAlertEvent {
}
