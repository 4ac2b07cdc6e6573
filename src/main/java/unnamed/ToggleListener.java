/*
 * Callback for a two-state toggle, optionally reporting whether the user initiated it.
 */
package unnamed;

public interface ToggleListener {
    void onStateChanged(boolean second);

    void onStateChangedWithFlag(boolean userInitiated, boolean second);
}
