/*
 * Reacts to clicks on a DescriptiveSwitch by logging a set_onoff event and storing the switch's
 * checked state as a boolean setting.
 */
package unnamed;

import com.opera.android.custom_views.DescriptiveSwitch;

final class DescriptiveSwitchListener implements SwitchClickListener {

    final PermissionSettingsFragment owner;
    final DescriptiveSwitch switchView;

    DescriptiveSwitchListener(PermissionSettingsFragment parent, DescriptiveSwitch switchView) {
        this.owner = parent;
        this.switchView = switchView;
    }

    @Override
    public final void onSwitchClicked() {
        String tag = switchView.getTag().toString();
        // The analytics action comes from the inner switchView, while the stored value below comes
        // from the DescriptiveSwitch's own isChecked.
        String action = switchView.switchView.isChecked() ? "on" : "off";
        AppServices.getAnalytics().onCustomEvent(
                AnalyticsEvent.create("set_onoff")
                        .put("type", tag)
                        .put("action", action)
                        .build());
        // The view tag serves as both the analytics type and the settings key, so changing the tag
        // changes both.
        String key = this.switchView.getTag().toString();
        AppServices.getSettings().putBoolean(key, this.switchView
                .isChecked());
    }
}
