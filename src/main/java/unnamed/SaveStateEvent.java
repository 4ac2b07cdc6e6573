package unnamed;

/**
 * Asks for the current tab's state to be saved.
 */
public final class SaveStateEvent {
}
