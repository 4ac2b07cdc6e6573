/*
 * Callback that receives a single int when a value changes.
 */
package unnamed;

public interface ValueCallback {
    void onValueChanged(int value);
}
