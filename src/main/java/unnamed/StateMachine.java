/*
 * Moves between enum states, treating each dispatched event as the state to enter.
 * StateMachineBuilder fills the transitions set. dispatch first checks that set for an exact
 * (current, event) pair, then two sets matched on the target alone, the last of which swallows the
 * event without changing state. Unmatched events are ignored.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

public final class StateMachine<E extends Enum> {
    /**
     * Filled by StateMachineBuilder; the HashSet drops a repeated (from, to) pair and keeps the
     * first listener.
     */
    final Collection<StateTransition<E>> transitions = new HashSet<>();
    private final Collection<StateTransition<E>> wildcardTransitions;
    private final Collection<StateTransition<E>> globalTransitions;
    /**
     * Starts null, so only a transition added with a null from can match until this is assigned.
     */
    public E currentState;
    private E previousState;

    StateMachine(byte unused) {
        this();
    }

    private StateMachine() {
        this.wildcardTransitions = new HashSet<>();
        this.globalTransitions = new HashSet<>();
    }

    /**
     * Example: with (IDLE, RUNNING) added and currentState IDLE, dispatch(RUNNING, p) sets
     * previousState to IDLE and currentState to RUNNING, then passes p to the listener.
     */
    public final <T> void dispatch(E event, T payload) {
        Iterator iterator = this.transitions.iterator();

        StateTransition transition;
        while(iterator.hasNext()) {
            transition = (StateTransition)iterator.next();
            // The probe carries the event as its target. StateTransition equality ignores machine and
            // listener, so this matches on from and to alone.
            StateTransition<E> t = new StateTransition<>(this, this.currentState, event, null);
            if (transition.equals(t)) {
                this.applyTransition(transition, payload);
                return;
            }
        }

        iterator = this.wildcardTransitions.iterator();

        while(iterator.hasNext()) {
            transition = (StateTransition)iterator.next();
            if (new StateTransition<>(this, this.currentState, event, null).to.equals(transition.to)) {
                this.applyTransition(transition, payload);
                return;
            }
        }

        iterator = this.globalTransitions.iterator();

        while(iterator.hasNext()) {
            transition = (StateTransition)iterator.next();
            // A matching global transition is consumed without changing state.
            if (new StateTransition<>(this, this.currentState, event, null).to.equals(transition.to)) {
                return;
            }
        }

    }

    private <T> void applyTransition(StateTransition<E> transition, T payload) {
        previousState = transition.from;
        currentState = transition.to;
        if (transition.listener != null) {
            transition.listener.onEvent(payload);
        }

    }

}
