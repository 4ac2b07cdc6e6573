/*
 * No-argument callback; TextGravityHelper fires it when hasText flips.
 */
package unnamed;

public interface OnChangeListener {
    void onChanged();
}
