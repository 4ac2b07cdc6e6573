// Stand-in for the web engine's org.chromium.base.ObserverList: a list of observers with a
// rewindable iterator.
package org.chromium.base;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ObserverList<E> implements Iterable<E> {
    final List<E> observers = new ArrayList<>();

    public void addObserver(E observer) {
        if (observer != null && !observers.contains(observer)) observers.add(observer);
    }

    public void removeObserver(E observer) {
        observers.remove(observer);
    }

    public void clear() {
        observers.clear();
    }

    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(observers).iterator();
    }

    public RewindableIterator rewindableIterator() {
        return new RewindableIterator();
    }

    /** Iterates the list as it is when rewind() rewinds it. */
    public class RewindableIterator implements Iterator<E> {
        private Iterator<E> it = ObserverList.this.iterator();

        public void rewind() {
            it = ObserverList.this.iterator();
        }

        @Override
        public boolean hasNext() {
            return it.hasNext();
        }

        @Override
        public E next() {
            return it.next();
        }
    }
}
