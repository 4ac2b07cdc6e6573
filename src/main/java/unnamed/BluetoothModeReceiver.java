/*
 * Reacts to the platform broadcast for a location mode change: when the action matches and the
 * chooser dialog reports location as available, it calls showList on the dialog's chooser and, if
 * the dialog holds a non-zero native pointer, restarts the device search with that pointer. Any
 * other broadcast action is ignored.
 */
package unnamed;

import android.location.LocationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.opera.android.browser.dialog.BluetoothChooserDialog;

public final class BluetoothModeReceiver extends BroadcastReceiver {
    final BluetoothChooserDialog dialog;

    public BluetoothModeReceiver(BluetoothChooserDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Once location is usable again, show the list and search again
        if (LocationManager.MODE_CHANGED_ACTION.equals(intent.getAction()) && BluetoothChooserDialog.isLocationAvailable(this.dialog)) {
            BluetoothChooserDialog.getChooserDialog(this.dialog).showList();
            if (BluetoothChooserDialog.getNativePointer(this.dialog) != 0L) {
                BluetoothChooserDialog.restartSearch(this.dialog, BluetoothChooserDialog.getNativePointer(this.dialog));
            }
        }

    }
}
