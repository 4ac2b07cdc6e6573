package unnamed;

/**
 * Asks for the synced data to be sent now.
 */
public final class SyncRequestEvent {
}
