package unnamed;

/**
 * Asks for the saved pages and the sites' stored data to be cleared.
 */
public final class ClearDataEvent {
}
