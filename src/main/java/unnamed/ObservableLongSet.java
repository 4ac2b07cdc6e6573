/*
 * Keeps a set of long values and tells each registered LongSetListener which value changed.
 * Listeners get only the value, so they call contains to learn whether it was added or removed.
 * add notifies only on a real insert, and toggle notifies on both of its paths. renotifyAll clears
 * the set while reporting every former member.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class ObservableLongSet implements Iterable<Long> {
    public Set<Long> values;
    private final ListenerList<LongSetListener> listeners;

    public ObservableLongSet() {
        values = new HashSet();
        listeners = new ListenerList();
    }

    // Empties the set and notifies listeners of every value that was in it.
    public final void renotifyAll() {
        // The field is replaced before any notification, so a listener that calls contains sees
        // the value as already removed.
        Set<Long> old = values;
        values = new HashSet();
        for (Long val : old) {
            notifyListeners(val.longValue());
        }
    }

    public final void add(long val) {
        // Duplicates are ignored: adding a value that is already present sends no notification.
        if (values.add(val)) {
            notifyListeners(val);
        }
    }

    /**
     * Returns true when the value was added and false when it was removed; toggling 5 on an empty
     * set adds it and returns true, and toggling 5 again returns false.
     */
    public final boolean toggle(long val) {
        if (values.remove(val)) {
            notifyListeners(val);
            return false;
        }
        // On both paths the set is changed before notifyListeners runs, so listeners see the new
        // state.
        values.add(val);
        notifyListeners(val);
        return true;
    }

    public final boolean contains(long val) {
        return values.contains(val);
    }

    public final int size() {
        return values.size();
    }

    public final boolean isEmpty() {
        return values.isEmpty();
    }

    public final void notifyListeners(long val) {
        for (LongSetListener listener : listeners) {
            listener.onValueChanged(val);
        }
    }

    public final void addListener(LongSetListener listener) {
        listeners.add(listener);
    }

    public final Iterator<Long> iterator() {
        return new LongSetIterator(this);
    }
}
