package unnamed;

/**
 * An edge between two states with an optional listener; equality uses from and to only.
 */
final class StateTransition<E extends Enum> {
    final StateMachine machine;
    final E from;
    final E to;
    final Listener listener;

    StateTransition(StateMachine machine, E from, E to, Listener listener) {
        this.machine = machine;
        this.from = from;
        this.to = to;
        this.listener = listener;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && this.getClass() == o.getClass()) {
            StateTransition that = (StateTransition)o;
            return that.from == this.from && that.to == this.to;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int result = 0;
        result = 31 * result + (this.from != null ? this.from.hashCode() : 0);
        // to must be non-null here, while a null from hashes as 0. The machine is left out of the
        // hash, matching equals, which compares from and to only.
        result = 31 * result + this.to.hashCode();
        return result;
    }
}
