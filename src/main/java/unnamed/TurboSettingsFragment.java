/*
 * Builds the data savings screen and holds the static helpers its listeners share. onCreateView
 * finds the compression, ad-block and video switches, the reset button, the description label, the
 * image and the quality seek bar. It attaches a listener to each one and then loads their state
 * from SettingsManager. updateEnabledState and updateVideoLabel read the settings rather than the
 * widgets, so callers must store a value before calling them. Every analytics call goes out as a
 * set_savings event with an action field.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.op.TurboImageQuality;
import com.opera.android.settings.StatusButton;
import com.opera.android.widget.DiscreteSeekBar;

public final class TurboSettingsFragment extends BaseFragment {
    /**
     * ResetSavingsClickListener calls resetStats on this host.
     */
    final CompressionStats host;

    public TurboSettingsFragment(CompressionStats compressionStats) {
        super(2131296426);
        host = compressionStats;
    }

    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        inflater.inflate(2130903408, contentContainer);
        SettingsManager settings = AppServices.getSettings();
        DiscreteSeekBar seekbar = (DiscreteSeekBar) view.findViewById(2131493839);
        OperaSwitch compressionSwitch = (OperaSwitch) view.findViewById(2131493834);
        OperaSwitch adblockSwitch = (OperaSwitch) view.findViewById(2131493835);
        OperaSwitch videoSwitch = (OperaSwitch) view.findViewById(2131493836);
        StatusButton resetButton = (StatusButton) view.findViewById(2131493840);
        TextView videoDescription = (TextView) view.findViewById(2131493837);
        ImageView imageViewAsset = (ImageView) view.findViewById(2131493838);
        compressionSwitch.setOnClickListener(new CompressionSwitchListener(this, settings, compressionSwitch, adblockSwitch, videoSwitch, videoDescription, imageViewAsset, seekbar));
        adblockSwitch.setOnClickListener(new AdBlockSwitchListener(this, settings, adblockSwitch, videoDescription));
        videoSwitch.setOnClickListener(new VideoCompressionSwitchListener(this, settings, videoSwitch, videoDescription));
        resetButton.setOnClickListener(new ResetSavingsClickListener(this));
        seekbar.changeListener = new TurboQualityListener(this);
        compressionSwitch.setChecked(settings.getBoolean("compression"));
        adblockSwitch.setChecked(settings.getBoolean("ad_blocking"));
        videoSwitch.setChecked(settings.getBoolean("video_compression"));
        // The stored quality's enum ordinal is used directly as the seek bar index, which is then
        // converted to a progress value.
        seekbar.currentValue = settings.getImageQuality().ordinal();
        seekbar.setProgress(seekbar.indexToProgress(seekbar.currentValue));
        updateVideoLabel(videoDescription);
        updateEnabledState(adblockSwitch, videoSwitch, videoDescription, imageViewAsset, seekbar);
        // When compression is off, the sub-switches start out non-clickable, as
        // CompressionSwitchListener also does on later clicks.
        if (!compressionSwitch.isChecked()) {
            adblockSwitch.setClickable(false);
            videoSwitch.setClickable(false);
        }
        return view;
    }

    static void updateEnabledState(OperaSwitch adblockSwitch, OperaSwitch videoSwitch, TextView videoDescription, ImageView videoIcon, DiscreteSeekBar seekbar) {
        // Every widget passed in gets the same enabled flag, taken from the stored compression
        // setting.
        boolean enabled = AppServices.getSettings().getBoolean("compression");
        adblockSwitch.setEnabled(enabled);
        videoSwitch.setEnabled(enabled);
        videoDescription.setEnabled(enabled);
        videoIcon.setEnabled(enabled);
        seekbar.setEnabled(enabled);
    }

    static void updateVideoLabel(TextView videoLabel) {
        // Picks one of two string resources by the stored video_compression flag; a false flag
        // selects the first.
        videoLabel.setText(!AppServices.getSettings().getBoolean("video_compression") ? 2131296430 : 2131296431);
    }

    public final void onClick(View v) {
        // Reacts only to the view with this id and ignores all others; for that view it pops the
        // back stack immediately and logs back.
        if (v.getId() == 2131493068) {
            getFragmentManager().popBackStackImmediate();
            trackAction("back");
        }
    }

    static void trackAction(String action) {
        // Each call builds a fresh set_savings event whose action field carries the given string,
        // such as ad_blocking_on.
        AppServices.getAnalytics().onCustomEvent(AnalyticsEvent.create("set_savings").put("action", action).build());
    }

    // Maps a seek bar position to an image quality; unknown positions fall back to medium.
    static TurboImageQuality imageQualityForIndex(int index) {
        TurboImageQuality quality;
        switch (index) {
            case 0:
                quality = TurboImageQuality.NO_IMAGES;
                break;
            case 1:
                quality = TurboImageQuality.LOW;
                break;
            case 2:
                quality = TurboImageQuality.MEDIUM;
                break;
            case 3:
                quality = TurboImageQuality.HIGH;
                break;
            // For example, index 3 gives HIGH, while -1 and 4 both land here.
            default:
                quality = TurboImageQuality.MEDIUM;
                break;
        }
        return quality;
    }

    static void trackImageQuality(TurboImageQuality quality) {
        String value;
        // Sends the quality as off, low, medium or high; any other enum constant returns without
        // sending anything.
        switch (quality) {
            case NO_IMAGES:
                value = "off";
                break;
            case LOW:
                value = "low";
                break;
            case MEDIUM:
                value = "medium";
                break;
            case HIGH:
                value = "high";
                break;
            default:
                return;
        }
        AppServices.getAnalytics().onCustomEvent(AnalyticsEvent.create("set_savings").put("action", "image_quality").put("quality", value).build());
    }
}
