package unnamed;

/**
 * Asks the browser to crash on purpose, to test crash reporting.
 */
public final class CrashRequestEvent {
}
