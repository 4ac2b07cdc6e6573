/*
 * Receives a dialog's outcome: an index picked for a key, or only the key when the dialog closes
 * without a pick.
 */
package unnamed;

public interface OptionSelectionCallback {
    void onIndexSelected(String key, int index);

    void onKeySelected(String key);
}
