/*
 * Holds one int value, set at construction and then read-only.
 */
package unnamed;

public class IntHolder {
    public final int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
