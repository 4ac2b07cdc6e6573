package unnamed;

/** Posted on the event bus by PermissionManager when a site permission is set or reset. */
public final class PermissionChangedEvent {
}
