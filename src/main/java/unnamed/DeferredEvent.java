package unnamed;

/**
 * Marks an event that EventBus keeps until the outermost post returns.
 */
public interface DeferredEvent {
}
