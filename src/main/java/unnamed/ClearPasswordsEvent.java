package unnamed;

/**
 * Asks for the saved passwords to be cleared.
 */
public final class ClearPasswordsEvent {
}
