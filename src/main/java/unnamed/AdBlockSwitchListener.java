/*
 * Stores the ad-block switch state under the ad_blocking key when the switch is clicked, refreshes
 * the shared video label and logs an on or off analytics action.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.opera.android.custom_views.OperaSwitch;

final class AdBlockSwitchListener implements View.OnClickListener {
    final TurboSettingsFragment fragment;
    final SettingsManager settings;
    final OperaSwitch adBlockSwitch;
    final TextView label;

    AdBlockSwitchListener(TurboSettingsFragment turboSettingsFragment, SettingsManager settingsManager, OperaSwitch operaSwitch, TextView textView) {
        fragment = turboSettingsFragment;
        settings = settingsManager;
        adBlockSwitch = operaSwitch;
        label = textView;
    }

    public final void onClick(View v) {
        settings.putBoolean("ad_blocking", adBlockSwitch.isChecked());
        // The label text depends on the video_compression setting, not ad_blocking, so it shows
        // the video state whichever switch was clicked.
        TurboSettingsFragment.updateVideoLabel(label);
        if (adBlockSwitch.isChecked()) {
            TurboSettingsFragment.trackAction("ad_blocking_on");
        } else {
            TurboSettingsFragment.trackAction("ad_blocking_off");
        }
    }
}
