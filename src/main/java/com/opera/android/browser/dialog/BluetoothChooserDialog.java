/*
 * Connects a native Bluetooth device search to a chooser list. Native code calls create, which
 * builds the ChooserDialog and passes this factory to the tab's dialog host, and then calls
 * addDevice for each device it finds. createDialog, the DialogFactory method, builds the dialog,
 * shows a message when no location provider is enabled, and starts listening for location mode
 * changes. A selection or a cancel goes through finish, which stops listening and reports the
 * device id (null on cancel) to native code through nativePointer. The static accessors give other
 * code the chooser, the pointer and a way to restart the search.
 */
package com.opera.android.browser.dialog;

import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.location.LocationManager;
import android.text.SpannableString;

import com.opera.android.R;
import com.opera.android.browser.chromium.ChromiumTab;

import org.chromium.base.annotations.CalledByNative;

import unnamed.BaseActivity;
import unnamed.BluetoothModeReceiver;
import unnamed.ChooserCallback;
import unnamed.ChooserDialog;
import unnamed.ChooserItem;
import unnamed.DialogFactory;
import unnamed.ManagedDialog;

/**
 * The chooser a page's Bluetooth request opens: the devices the engine finds are listed in the
 * chooser dialog. A search needs the location service; when it comes back on, the list shows
 * again and the engine searches once more.
 */
public final class BluetoothChooserDialog implements DialogFactory, ChooserCallback {
    private final Context context;
    private final ChooserDialog chooserDialog;
    private final long nativePointer;
    private final BluetoothModeReceiver modeReceiver = new BluetoothModeReceiver(this);

    private BluetoothChooserDialog(Context context, String origin, long nativePointer) {
        this.context = context;
        this.nativePointer = nativePointer;
        Resources res = context.getResources();
        // The second message is formatted with the requesting origin; the cancel button uses
        // R.string.cancel_button.
        this.chooserDialog = new ChooserDialog(context, res.getString(2131296867), new SpannableString(res.getString(2131296865, origin)),
                new SpannableString(res.getString(2131296866)), res.getString(2131296868), res.getString(R.string.cancel_button), this);
    }

    /**
     * Called from native code when a page of the tab asks for a Bluetooth device; the chooser
     * shows through the tab's dialog host.
     */
    @CalledByNative
    private static BluetoothChooserDialog create(ChromiumTab tab, String origin, long nativePointer) {
        BluetoothChooserDialog dialog = new BluetoothChooserDialog(tab.containerView.getContext(), origin, nativePointer);
        tab.containerView.getDialogHost().showDialog(dialog);
        return dialog;
    }

    /** Called from native code for each device the search finds. */
    @CalledByNative
    private void addDevice(String deviceId, String deviceName) {
        // Each call appends one item, even for an id that is already listed, and then refreshes
        // the list at once.
        chooserDialog.items.add(new ChooserItem(deviceId, deviceName));
        chooserDialog.adapter.notifyDataSetChanged();
    }

    @Override
    public ManagedDialog createDialog(BaseActivity activity) {
        ManagedDialog dialog = chooserDialog.createDialog(activity);
        // The message appears when neither the GPS provider nor the network provider is enabled.
        if (!isLocationAvailable(this)) {
            chooserDialog.showMessage(new SpannableString(context.getString(2131296871)));
        }
        // The receiver stays registered until finish.
        context.registerReceiver(modeReceiver, new IntentFilter(LocationManager.MODE_CHANGED_ACTION));
        return dialog;
    }

    @Override
    public void onDialogResult(ManagedDialog dialog, String reason) {
        chooserDialog.onDialogResult(dialog, reason);
    }

    @Override
    public void onSelect(String deviceId) {
        finish(deviceId);
    }

    /** No device is chosen. */
    @Override
    public void onCancel() {
        finish(null);
    }

    private void finish(String deviceId) {
        // unregisterReceiver throws if modeReceiver is not registered, so finish expects
        // createDialog to have run first.
        context.unregisterReceiver(modeReceiver);
        // A null deviceId tells native code that no device was chosen.
        nativeOnDialogFinished(nativePointer, deviceId);
    }

    public static boolean isLocationAvailable(BluetoothChooserDialog dialog) {
        LocationManager manager = (LocationManager) dialog.context.getSystemService(Context.LOCATION_SERVICE);
        // A missing LocationManager counts as location not available.
        return manager != null
                && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public static ChooserDialog getChooserDialog(BluetoothChooserDialog dialog) {
        return dialog.chooserDialog;
    }

    public static long getNativePointer(BluetoothChooserDialog dialog) {
        return dialog.nativePointer;
    }

    public static void restartSearch(BluetoothChooserDialog dialog, long nativePointer) {
        dialog.nativeRestartSearch(nativePointer);
    }

    private native void nativeRestartSearch(long nativeBluetoothChooserDialog);

    private native void nativeOnDialogFinished(long nativeBluetoothChooserDialog, String deviceId);
}
