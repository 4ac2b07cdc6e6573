/*
 * Resets the compression statistics through the fragment's CompressionStats host. It then disables
 * the clicked button so it cannot be pressed again on this screen, shows a toast and logs
 * reset_savings.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

final class ResetSavingsClickListener implements View.OnClickListener {
    final TurboSettingsFragment fragment;

    ResetSavingsClickListener(TurboSettingsFragment turboSettingsFragment) {
        fragment = turboSettingsFragment;
    }

    public final void onClick(View v) {
        fragment.host.resetStats();
        v.setEnabled(false);
        Toast.makeText(v.getContext(), 2131296524, Toast.LENGTH_SHORT).show();
        TurboSettingsFragment.trackAction("reset_savings");
    }
}
