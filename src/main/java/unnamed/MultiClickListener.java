/*
 * Sends each click to the listeners held in its ListenerList, in that list's iteration order.
 * Static helpers add or remove a listener on a given instance.
 */
package unnamed;

import android.view.View;

// Forwards each click to all registered listeners.
public final class MultiClickListener implements View.OnClickListener {

    final ListenerList<View.OnClickListener> listeners = new ListenerList<>();

    /**
     * The byte argument is unused; this constructor only gives package code access to the private
     * one.
     */
    MultiClickListener(byte b) {
        this();
    }

    private MultiClickListener() {
    }

    public static void addListener(MultiClickListener source, View.OnClickListener listener) {
        source.listeners.add(listener);
    }

    public static void removeListener(MultiClickListener source, View.OnClickListener listener) {
        source.listeners.remove(listener);
    }

    @Override
    public final void onClick(View view) {
        for (View.OnClickListener listener : this.listeners) {
            listener.onClick(view);
        }
    }
}
