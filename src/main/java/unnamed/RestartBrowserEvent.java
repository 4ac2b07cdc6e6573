package unnamed;

/** Posted on the event bus when the engine asks for the browser to restart. */
public final class RestartBrowserEvent {
}
