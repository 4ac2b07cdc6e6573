package unnamed;

/**
 * The system is short of memory.
 */
public final class MemoryPressureEvent {
}
