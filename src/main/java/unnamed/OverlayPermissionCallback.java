/*
 * Outcome handler for the global-search switch's overlay-permission check. When permission is
 * granted it saves the switch state and starts the background services; when it is denied it turns
 * the switch back off.
 */
package unnamed;

import com.opera.android.background_services.BackgroundServices;
import com.opera.android.custom_views.OperaSwitch;

final class OverlayPermissionCallback implements PermissionOutcomeCallback {

    final OverlayPermissionListener parent;
    final OperaSwitch switchView;

    OverlayPermissionCallback(OverlayPermissionListener this0, OperaSwitch switcher) {
        this.parent = this0;
        this.switchView = switcher;
    }

    @Override
    public final void onPermissionGranted() {
        DialogLayoutFragment.savePreference(this.switchView);
        BackgroundServices.start(this.parent.owner.getActivity());

    }

    @Override
    public final void onPermissionDenied() {
        // Only the switch is reset; no preference is written here.
        this.switchView.setChecked(false);
    }
}
