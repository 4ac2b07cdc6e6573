/*
 * Receives the id of the engine picked from the engine menu.
 */
package unnamed;

public interface SearchEngineSelectionListener {
    void onEngineSelected(int engineId);
}
