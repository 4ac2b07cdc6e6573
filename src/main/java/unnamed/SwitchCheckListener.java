package unnamed;

import com.opera.android.custom_views.OperaSwitch;

/**
 * Records the switch change, then stores the switch state under its tag key.
 */
final class SwitchCheckListener implements SwitchListener {
    SwitchCheckListener() {
    }

    @Override
    public final void onSwitchChanged(OperaSwitch operaSwitch) {
        PermissionSettingsFragment.trackSwitchChange(operaSwitch);
        DialogLayoutFragment.savePreference(operaSwitch);
    }
}
