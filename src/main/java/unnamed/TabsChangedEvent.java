package unnamed;

/**
 * The tabs were added, removed or moved.
 */
public final class TabsChangedEvent {
}
