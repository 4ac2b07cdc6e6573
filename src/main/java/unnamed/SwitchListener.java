/*
 * Callback that is handed the OperaSwitch whose state changed.
 */
package unnamed;

import com.opera.android.custom_views.OperaSwitch;

public interface SwitchListener {
	public void onSwitchChanged(OperaSwitch operaswitch);
}
