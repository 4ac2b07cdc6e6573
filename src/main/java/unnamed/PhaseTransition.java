/*
 * Picks the TrackingListener callback that matches a move from phase source to phase target and
 * calls it with the session. Forward moves (target above source) and all other moves, equal phases
 * included, use separate switches, so one target can mean different callbacks: STARTED is
 * onSessionStarted going forward but onSessionUpdated going back.
 */
package unnamed;

/**
 * One step between neighbouring tracking phases, handed to each listener as the call that
 * CompositeListener received for it.
 */
final class PhaseTransition {
    final int source;
    final int target;

    private PhaseTransition(int source, int target) {
        this.source = source;
        this.target = target;
    }

    static PhaseTransition between(int source, int target) {
        return new PhaseTransition(source, target);
    }

    /**
     * Any target not named in a switch takes that switch's default: onSessionPaused going forward,
     * stop otherwise.
     */
    final void dispatch(TrackingListener listener, BaseActivity session) {
        if (target > source) {
            switch (target) {
                case TrackingPhase.CREATED:
                    listener.onSession(session);
                    break;
                case TrackingPhase.STARTED:
                    listener.onSessionStarted(session);
                    break;
                default:
                    listener.onSessionPaused(session);
                    break;
            }
        } else {
            switch (target) {
                case TrackingPhase.STARTED:
                    listener.onSessionUpdated(session);
                    break;
                case TrackingPhase.CREATED:
                    listener.onSessionEnded(session);
                    break;
                default:
                    listener.stop();
                    break;
            }
        }
    }
}
