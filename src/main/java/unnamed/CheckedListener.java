/*
 * Callback that receives the new checked state of a toggled control.
 */
package unnamed;

public interface CheckedListener {
	public void onToggled(boolean isChecked);
}
