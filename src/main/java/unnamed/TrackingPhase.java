package unnamed;

/**
 * The lifecycle phase that CompositeListener has brought its listeners to, in order; the next
 * phase of p is values()[p] and the one before is values()[p - 2].
 */
final class TrackingPhase {
    static final int NONE = 1;
    static final int CREATED = 2;
    static final int STARTED = 3;
    static final int RESUMED = 4;

    private static final int[] PHASES = {NONE, CREATED, STARTED, RESUMED};

    private TrackingPhase() {
    }

    static int[] values() {
        return PHASES.clone();
    }

    static int orderOf(int phase) {
        return phase;
    }
}
