package unnamed;

import android.content.DialogInterface;

final class DialogClickListener implements DialogInterface.OnClickListener {
    final PermissionRequest request;

    DialogClickListener(PermissionRequest permissionRequest) {
        this.request = permissionRequest;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // -1 is DialogInterface.BUTTON_POSITIVE; any other button denies. The answer is remembered
        // only if the request is persistent and the box is ticked.
        this.request.onResolved(which == -1, this.request.persistent && ((CustomDialog) dialogInterface).isCheckBoxChecked());
        dialogInterface.dismiss();
    }
}
