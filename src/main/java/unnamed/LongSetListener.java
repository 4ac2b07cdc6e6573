/*
 * Callback that receives a value whose membership in an ObservableLongSet has changed, whether it
 * was added or removed.
 */
package unnamed;

public interface LongSetListener {
    void onValueChanged(long value);
}
