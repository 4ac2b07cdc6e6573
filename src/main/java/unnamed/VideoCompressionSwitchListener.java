/*
 * Stores the video switch's state under video_compression when the switch is clicked. It then
 * refreshes the description label and logs video_on or video_off.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.opera.android.custom_views.OperaSwitch;

final class VideoCompressionSwitchListener implements View.OnClickListener {
    final TurboSettingsFragment fragment;
    final SettingsManager settings;
    final OperaSwitch videoSwitch;
    final TextView label;

    VideoCompressionSwitchListener(TurboSettingsFragment turboSettingsFragment, SettingsManager settingsManager, OperaSwitch operaSwitch, TextView textView) {
        fragment = turboSettingsFragment;
        settings = settingsManager;
        videoSwitch = operaSwitch;
        label = textView;
    }

    public final void onClick(View v) {
        // The write must come first: updateVideoLabel reads the stored flag, so a label refreshed
        // before the write would show the old state.
        settings.putBoolean("video_compression", videoSwitch.isChecked());
        TurboSettingsFragment.updateVideoLabel(label);
        if (videoSwitch.isChecked()) {
            TurboSettingsFragment.trackAction("video_on");
        } else {
            TurboSettingsFragment.trackAction("video_off");
        }
    }
}
