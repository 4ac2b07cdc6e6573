/*
 * Receives player state changes as new state, old state and optional detail text.
 */
package unnamed;

public interface PlayerStateCallback {
    void onStateChanged(int newState, int oldState, String info);
}
