package unnamed;

/**
 * Pushed content was dismissed.
 */
public final class PushDismissEvent {
}
