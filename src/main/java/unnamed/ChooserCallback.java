/*
 * Receives the outcome of a chooser: the selected item's value, or a cancellation.
 */
package unnamed;

public interface ChooserCallback {
    void onSelect(String value);

    void onCancel();
}
