package com.opera.android.browser.dialog;

import android.content.Context;
import android.location.LocationManager;

import unnamed.ChooserDialog;

/**
 * The chooser a page's Bluetooth request opens: the devices the engine finds are listed in the
 * chooser dialog. A search needs the location service; when it comes back on, the list shows
 * again and the engine searches once more.
 */
public final class BluetoothChooserDialog {
    private final Context context;
    private final ChooserDialog chooserDialog;
    private final long nativePointer;

    public BluetoothChooserDialog(Context context, ChooserDialog chooserDialog, long nativePointer) {
        this.context = context;
        this.chooserDialog = chooserDialog;
        this.nativePointer = nativePointer;
    }

    public static boolean isLocationAvailable(BluetoothChooserDialog dialog) {
        LocationManager manager = (LocationManager) dialog.context.getSystemService(Context.LOCATION_SERVICE);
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
}
