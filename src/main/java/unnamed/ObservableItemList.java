/*
 * A List that wraps an ArrayList of ListItem rows and reports changes to its registered
 * ListObserver instances so a view can follow the data. Single inserts and removals report an
 * index, block inserts report their start index with the added items, and clear and removeAll
 * report only a reset. Placeholder rows are found by view type 1, searching from the end. Reads
 * delegate straight to the backing list, and changes made through retainAll, iterators or subList
 * views reach it without any report.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

@SuppressWarnings("unchecked")
public final class ObservableItemList<T extends ListItem> implements List<T> {

    private List<T> items;
    private ListenerList<ListObserver<T>> listeners;

    public ObservableItemList() {
        this(new ArrayList<T>());
    }

    private ObservableItemList(List<T> list) {
        items = list;
        listeners = new ListenerList<>();
    }

    /**
     * Only the last row of view type 1 changes; the cast assumes that row is a PlaceholderItem,
     * and observers get onItemChanged for it. With no such row nothing happens.
     */
    public void setPlaceholderState(int state) {
        for (int i = size() - 1; i >= 0; i--) {
            if (getItem(i).getViewType() == 1) {
                ((PlaceholderItem) getItem(i)).state = state;
                for (ListObserver<T> listener: listeners) {
                    listener.onItemChanged(i, getItem(i));
                }
                break;
            }
        }
    }

    /**
     * Moves the last placeholder to the end as a removal at its old index followed by an insert at
     * size-1; e.g. a placeholder at 2 in a list of 5 reports removed 2, then inserted 4.
     */
    public void removePlaceholder() {
        for (int i = size() - 1; i >= 0; i--) {
            if (getItem(i).getViewType() == 1) {
                // the placeholder is taken out and appended again at the end
                T item = removeItemAt(i);
                addItem(item);
                break;
            }
        }
    }

    /**
     * The position comes from indexOf, so observers get -1 for an item not in the list and the
     * first match for duplicates.
     */
    public void notifyItemChanged(T item) {
        int position = items.indexOf(item);
        for (ListObserver<T> listener: listeners) {
            listener.onItemChanged(position, item);
        }
    }

    public void addListener(ListObserver<T> listener) {
        listeners.add(listener);
    }

    public void removeListener(ListObserver<T> listener) {
        listeners.remove(listener);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public boolean contains(Object o) {
        return items.contains(o);
    }

    @Override
    public Iterator<T> iterator() {
        return items.iterator();
    }

    @Override
    public Object[] toArray() {
        return items.toArray();
    }

    @Override
    public Object[] toArray(Object[] a) {
        return items.toArray(a);
    }

    /**
     * ArrayList.add always returns true, so each add reports onItemInserted at the new last index.
     */
    public boolean addItem(T item) {
        boolean result = items.add(item);
        if (result) {
            for (ListObserver<T> listener: listeners) {
                listener.onItemInserted(size() - 1);
            }
        }
        return result;
    }

    @Override
    public boolean add(T object) {
        return addItem(object);
    }

    /**
     * The index is looked up before removing, since the element cannot be found afterwards;
     * observers get that first-match index.
     */
    @Override
    public boolean remove(Object o) {
        int position = items.indexOf(o);
        boolean result = items.remove(o);
        if (result) {
            for (ListObserver<T> listener: listeners) {
                listener.onItemRemoved(position);
            }
        }
        return result;
    }

    /**
     * Removes every row of the given view type; observers get one reset instead of per-row
     * removals, and nothing when no row matched.
     */
    public boolean removeItemsOfType(int type) {
        return removeAll(itemsOfType(type));
    }

    /**
     * Returns a new list, so later changes to this list do not affect it.
     */
    public List<? extends T> itemsOfType(int type) {
        List<T> result = new LinkedList<>();
        for (T item: items) {
            if (item.getViewType() == type) {
                result.add(item);
            }
        }
        return result;
    }


    @Override
    public boolean containsAll(Collection<?> collection) {
        return items.containsAll(collection);
    }

    @Override
    public boolean addAll(Collection<? extends T> collection) {
        // Observers get the index of the first new item: appending two items to three reports 3,
        // and appending to an empty list reports 0.
        int position = items.size();
        boolean result = items.addAll(collection);
        if (result) {
            for (ListObserver<T> listener: listeners) {
                listener.onItemsInserted(position, collection);
            }
        }
        return result;
    }

    /**
     * The inserted block starts at location, and observers get that index with the collection
     * passed in; an empty collection changes nothing and reports nothing.
     */
    @Override
    public boolean addAll(int location, Collection<? extends T> collection) {
        boolean result = items.addAll(location, collection);
        if (result) {
            for (ListObserver<T> listener: listeners) {
                listener.onItemsInserted(location, collection);
            }
        }
        return result;
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        boolean result = items.removeAll(collection);
        if (result) {
            for (ListObserver<T> listener: listeners) {
                listener.onDataReset();
            }
        }
        return result;
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        return items.retainAll(collection);
    }

    /**
     * Reports a reset even when the list was already empty.
     */
    @Override
    public void clear() {
        items.clear();
        for (ListObserver<T> listener: listeners) {
            listener.onDataReset();
        }
    }

    public T getItem(int location) {
        return items.get(location);
    }

    /**
     * An index outside 0..size throws from the backing list before any report.
     */
    public void insertItem(int index, T item) {
        items.add(index, item);
        for (ListObserver<T> listener: listeners) {
            listener.onItemInserted(index);
        }
    }

    @Override
    public T set(int location, T object) {
        // Observers receive the new item, not the replaced old one.
        T item = items.set(location, object);
        for (ListObserver<T> listener: listeners) {
            listener.onItemChanged(location, object);
        }
        return item;
    }

    private T removeItemAt(int location) {
        // ArrayList.remove(int) throws for a bad index rather than returning null, so the null
        // check only skips the report when a null element was stored.
        T item = items.remove(location);
        if (item != null) {
            for (ListObserver<T> listener: listeners) {
                listener.onItemRemoved(location);
            }
        }
        return item;
    }

    @Override
    public T remove(int location) {
        return removeItemAt(location);
    }

    @Override
    public int indexOf(Object o) {
        return items.indexOf(o);
    }

    @Override
    public int lastIndexOf(Object o) {
        return items.lastIndexOf(o);
    }

    @Override
    public ListIterator<T> listIterator() {
        return items.listIterator();
    }

    @Override
    public ListIterator<T> listIterator(int location) {
        return items.listIterator(location);
    }

    @Override
    public List<T> subList(int start, int end) {
        return items.subList(start, end);
    }

    @Override
    public void add(int location, T object) {
        insertItem(location, object);
    }

    @Override
    public T get(int location) {
        return getItem(location);
    }

    /**
     * Stops at the first row of the given type; an empty list gives false.
     */
    public boolean hasItemOfType(int type) {
        boolean result = false;
        for (T item: items) {
            if (item.getViewType() == type) {
                result = true;
                break;
            }
        }
        return result;
    }


}
