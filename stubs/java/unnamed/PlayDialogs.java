// Stand-in for Google Play services' error dialogs, under the name the app uses: a plain dialog
// saying that Play services can't be used, with the error code.
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public final class PlayDialogs {
    public static void ensureInitialized() {
    }

    public static Dialog createErrorDialog(Activity activity, int errorCode) {
        return new AlertDialog.Builder(activity)
                .setMessage("Google Play services are not available (error " + errorCode + ").")
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
