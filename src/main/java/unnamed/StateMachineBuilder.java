/*
 * Builds a StateMachine through chained calls that add (from, to) transitions; the built machine
 * is the public machine field.
 */
package unnamed;

public final class StateMachineBuilder<E extends Enum> {
    public StateMachine<E> machine = new StateMachine<E>((byte) 0);

    public final StateMachineBuilder<E> addTransition(E from, E to, Listener listener) {
        StateTransition<E> transition = new StateTransition<E>(machine, from, to, listener);
        this.machine.transitions.add(transition);
        return this;
    }

    /**
     * Adds one transition from each source state, all sharing the target and listener.
     */
    public final StateMachineBuilder<E> addTransitions(E[] from, E to, Listener listener) {
        for(E state : from)
            this.addTransition(state, to, listener);
        return this;
    }


}
