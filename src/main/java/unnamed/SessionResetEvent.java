package unnamed;

/**
 * The browsing session was reset.
 */
public final class SessionResetEvent {
}
