package unnamed;

/** Posted on the event bus when a web app activity first shows its page. */
public final class WebappStartedEvent {
}
