package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A list of listeners, each held once. Iteration walks a snapshot taken when it starts, so
 * listeners may add or remove listeners while they are being notified.
 */
public final class ListenerList<E> implements Iterable<E> {
    private final List<E> listeners = new ArrayList<>();

    /** Adds the listener unless it is null or already held; returns whether it was added. */
    public boolean add(E listener) {
        if (listener == null || listeners.contains(listener)) {
            return false;
        }
        return listeners.add(listener);
    }

    public boolean remove(E listener) {
        return listeners.remove(listener);
    }

    public void clear() {
        listeners.clear();
    }

    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(listeners).iterator();
    }
}
