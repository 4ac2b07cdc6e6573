package unnamed;

import com.opera.android.custom_views.OperaSwitch;

/**
 * Records the switch change, then re-reads the switch; the value read is not used.
 */
final class SwitchCheckListener implements SwitchListener {
    SwitchCheckListener() {
    }

    @Override
    public final void onSwitchChanged(OperaSwitch operaSwitch) {
        PermissionSettingsFragment.trackSwitchChange(operaSwitch);
        PermissionSettingsFragment.readSwitch(operaSwitch);
    }
}
