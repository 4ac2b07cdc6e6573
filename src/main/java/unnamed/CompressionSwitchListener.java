/*
 * Handles clicks on the main compression switch. It stores the new state under compression and
 * enables or disables the dependent ad-block switch, video switch, video label, image view and
 * quality bar. It then logs an on or off action and makes the two sub-switches clickable only
 * while compression is on. TurboSettingsFragment.onCreateView applies the same rules when the
 * screen first opens.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.widget.DiscreteSeekBar;

final class CompressionSwitchListener implements View.OnClickListener {
    final TurboSettingsFragment fragment;
    final SettingsManager settings;
    final OperaSwitch compressionSwitch;
    final OperaSwitch adBlockSwitch;
    final OperaSwitch videoSwitch;
    final TextView videoLabel;
    final ImageView imageView;
    final DiscreteSeekBar qualityBar;

    CompressionSwitchListener(TurboSettingsFragment fragment, SettingsManager settings, OperaSwitch compressionSwitch, OperaSwitch adBlockSwitch, OperaSwitch videoSwitch, TextView videoLabel, ImageView imageView, DiscreteSeekBar qualityBar) {
        this.fragment = fragment;
        this.settings = settings;
        this.compressionSwitch = compressionSwitch;
        this.adBlockSwitch = adBlockSwitch;
        this.videoSwitch = videoSwitch;
        this.videoLabel = videoLabel;
        this.imageView = imageView;
        this.qualityBar = qualityBar;
    }

    public final void onClick(View v) {
        // The setting must be written before updateEnabledState, because that method reads
        // compression back from the settings rather than from the switch.
        settings.putBoolean("compression", compressionSwitch.isChecked());
        TurboSettingsFragment.updateEnabledState(adBlockSwitch, videoSwitch, videoLabel, imageView, qualityBar);
        if (compressionSwitch.isChecked()) {
            TurboSettingsFragment.trackAction("on");
            // Clickability is set alongside the enabled state, and both follow the same checked
            // value.
            adBlockSwitch.setClickable(true);
            videoSwitch.setClickable(true);
            // Returns early so that the off branch below runs only when the switch is unchecked.
            return;
        }
        TurboSettingsFragment.trackAction("off");
        adBlockSwitch.setClickable(false);
        videoSwitch.setClickable(false);
    }
}
