package unnamed;

/**
 * Asks for the private tabs' browsing data to be cleared.
 */
public final class ClearPrivateDataEvent {
}
