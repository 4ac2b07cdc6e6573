package unnamed;

/**
 * Posted on the event bus when the news server tells the app to switch to another server; the
 * news service then fetches its configuration again.
 */
public final class ServerSwitchAction {
}
