package unnamed;

/** Posted on the event bus by the account sheet's Facebook button. */
public final class FacebookShortcutEvent {
}
