/*
 * Generic listener that setupSwitch puts on settings switches. Each change logs a set_onoff
 * analytics event, then saves the switch state through DialogLayoutFragment.savePreference.
 */
package unnamed;

import com.opera.android.custom_views.OperaSwitch;

final class OperaSwitchListener implements SwitchListener {
    final PermissionSettingsFragment owner;

    OperaSwitchListener(PermissionSettingsFragment thiz) {
        this.owner = thiz;
    }

    @Override
    public final void onSwitchChanged(OperaSwitch switcher) {
        PermissionSettingsFragment.trackSwitchChange(switcher);
        DialogLayoutFragment.savePreference(switcher);
    }

}
