/*
 * Told the new step index once a discrete seek bar settles.
 */
package unnamed;

public interface SeekValueListener {

    void onValueChanged(int newValue);
}
