package unnamed;

/**
 * Posted on the event bus once the browser has started; the analytics listeners start on it.
 */
public final class StartupEvent {
}
