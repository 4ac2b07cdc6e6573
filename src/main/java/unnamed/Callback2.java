package unnamed;

/**
 * A listener that a WeakListenerHandle holds weakly and matches by identity.
 */
public interface Callback2 {
}
