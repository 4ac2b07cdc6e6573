package unnamed;

import com.opera.android.op.TurboImageQuality;

/**
 * Saves the chosen image quality before tracking it, so the setting already holds it
 * when that runs.
 */
final class TurboQualityListener implements SeekValueListener {
    final TurboSettingsFragment fragment;

    TurboQualityListener(TurboSettingsFragment turboSettingsFragment) {
        this.fragment = turboSettingsFragment;
    }

    @Override
    public final void onValueChanged(int value) {
        TurboImageQuality imageQuality = TurboSettingsFragment.imageQualityForIndex(value);
        AppServices.getSettings().setImageQuality(imageQuality);
        TurboSettingsFragment.trackImageQuality(imageQuality);
    }
}
