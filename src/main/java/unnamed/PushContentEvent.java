package unnamed;

/**
 * New pushed content is waiting to be checked.
 */
public final class PushContentEvent {
}
