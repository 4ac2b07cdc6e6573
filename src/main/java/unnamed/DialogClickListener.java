package unnamed;

import android.content.DialogInterface;

final class DialogClickListener implements DialogInterface.OnClickListener {
    final PermissionRequest request;

    DialogClickListener(PermissionRequest permissionRequest) {
        this.request = permissionRequest;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Any button other than BUTTON_POSITIVE denies. The answer is remembered only if the
        // request is persistent and the box is ticked.
        this.request.onResolved(which == DialogInterface.BUTTON_POSITIVE, this.request.persistent && ((CustomDialog) dialogInterface).isCheckBoxChecked());
        dialogInterface.dismiss();
    }
}
