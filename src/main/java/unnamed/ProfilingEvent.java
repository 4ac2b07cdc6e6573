package unnamed;

/**
 * Asks for start-up profiling to be turned on.
 */
public final class ProfilingEvent {
}
