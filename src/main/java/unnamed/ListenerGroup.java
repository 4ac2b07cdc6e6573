/*
 * Holds CompositeListener's listeners and walks them through TrackingPhase values one step at a
 * time, delivering each PhaseTransition to every listener in order. Activation gates both the
 * phase steps and the forwarded calls. The notified flag is only ever set here, so listeners
 * receive start at most once, and only after started is set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

final class ListenerGroup {
    final CompositeListener owner;
    boolean active;
    boolean started;
    private boolean notified;
    private final Collection<TrackingListener> listeners;
    private int state;

    public ListenerGroup(CompositeListener compositeListener, Collection<TrackingListener> one) {
        owner = compositeListener;
        listeners = new ArrayList();
        state = TrackingPhase.NONE;
        listeners.addAll(one);
    }

    public final Collection<TrackingListener> activeListeners() {
        return active ? listeners : Collections.emptyList();
    }

    public final void activate() {
        if (!active) {
            active = true;
        }
    }

    public final void transition(BaseActivity session, int state) {
        int oldState = this.state;
        // An inactive group keeps its old state, so a later transition while active replays every
        // step from there.
        if (active && this.state != state) {
            if (TrackingPhase.orderOf(this.state) < TrackingPhase.orderOf(state)) {
                // Step forward one phase at a time.
                while (this.state != state) {
                    int current = this.state;
                    // Phases are numbered from 1, so phase k sits at index k - 1 of values(); a
                    // forward step takes phases[k], the next entry, and a backward step takes
                    // phases[k - 2].
                    int index = current - 1;
                    int[] phases = TrackingPhase.values();
                    PhaseTransition event;
                    if (index + 1 < phases.length) {
                        index++;
                        event = PhaseTransition.between(current, phases[index]);
                    } else {
                        event = null;
                    }
                    // Each step reaches all listeners before the state advances, so every listener
                    // sees each intermediate phase in values() order.
                    dispatchStep(event, session);
                    this.state = event.target;
                }
            } else {
                // Step back one phase at a time.
                while (this.state != state) {
                    int current = this.state;
                    int index = current - 1;
                    int[] phases = TrackingPhase.values();
                    PhaseTransition event;
                    if (index - 1 >= 0) {
                        index--;
                        event = PhaseTransition.between(current, phases[index]);
                    } else {
                        event = null;
                    }
                    dispatchStep(event, session);
                    this.state = event.target;
                }
            }
        }
        // Only a move upward in orderOf, while active, calls notifyStarted; equal or backward
        // moves never do.
        if (active && TrackingPhase.orderOf(oldState) < TrackingPhase.orderOf(state)) {
            notifyStarted();
        }
    }

    final void notifyStarted() {
        if (!notified && started) {
            for (TrackingListener listener : listeners) {
                listener.start();
            }
            notified = true;
        }
    }

    private void dispatchStep(PhaseTransition step, BaseActivity session) {
        for (TrackingListener listener : listeners) {
            step.dispatch(listener, session);
        }
    }
}
