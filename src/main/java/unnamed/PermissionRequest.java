/*
 * Drives one pending permission request through its types in order, keeping a cursor and a status
 * array that becomes the final answer. A type marked ASK gets an in-tab dialog. A GRANTED type is
 * checked against the OS, which may start an Android runtime request. Each dialog, OS or cancel
 * callback stores a result and resumes the walk. Once the cursor passes the last type, the
 * callback, if still set, receives the statuses and the request is dropped from its manager's
 * pending map.
 */
package unnamed;

import com.opera.android.R;
import com.opera.android.browser.chromium.ChromiumTab;
import com.opera.android.op.PermissionCallback;
import com.opera.android.op.PermissionStatus;
import com.opera.android.op.PermissionType;

final class PermissionRequest implements DialogFactory, PermissionOutcomeCallback {
    /**
     * Cleared by PermissionBridge on cancellation, so completion then sends nothing.
     */
    PermissionCallback callback;
    /**
     * Position of the type now being settled. Every answer path advances it by one, or by none
     * when cancelled.
     */
    private int index;
    /**
     * Starts as computed by PermissionManager.requestPermissions and is updated in place as each
     * type is settled.
     */
    private PermissionStatus[] statuses;
    PermissionManager manager;
    boolean persistent;
    private String origin;
    int requestId;
    private PermissionType[] types;
    ChromiumTab tab;

    PermissionRequest(PermissionManager permissionManager, ChromiumTab chromiumTab, int requestId, PermissionType[] permissionTypeArr, PermissionStatus[] permissionStatusArr, String origin, boolean persistent, PermissionCallback permissionCallback) {
        this.manager = permissionManager;
        this.tab = chromiumTab;
        this.requestId = requestId;
        this.types = permissionTypeArr;
        this.statuses = permissionStatusArr;
        this.origin = origin;
        this.persistent = persistent;
        this.callback = permissionCallback;
    }

    /**
     * Resumes from the cursor. A DENIED or null entry is skipped, an ASK entry stops the walk to
     * show a dialog, and a GRANTED entry takes the OS status. An OS status of ASK stops the walk
     * for a runtime request. The next callback calls back in here.
     */
    final void processNext() {
        while (this.index < this.types.length) {
            if (this.statuses[this.index] == PermissionStatus.ASK) {
                this.tab.containerView.getDialogHost().showDialog(this);
                return;
            } else if (this.statuses[this.index] != PermissionStatus.GRANTED) {
                this.index++;
            } else {
                // An OS DENIED replaces the stored grant in the answer.
                this.statuses[this.index] = SystemPermissions.getPermissionStatus(this.tab.getWindowAndroid(), this.types[this.index]);
                if (this.statuses[this.index] == PermissionStatus.ASK) {
                    requestFromSystem();
                    return;
                }
                this.index++;
            }
        }
        complete();
    }

    /**
     * Stores a dialog answer through the manager, with remember choosing where it is kept. A grant
     * is then checked against the OS. A denial or an OS-settled grant is recorded, and the walk
     * moves on.
     */
    final void onResolved(boolean granted, boolean remember) {
        PermissionStatus permissionStatus = granted ? PermissionStatus.GRANTED : PermissionStatus.DENIED;
        this.manager.updateStatus(this.origin, this.types[this.index], permissionStatus, remember);
        // A camera answer also covers a microphone request that directly follows it.
        if (!(this.index >= this.types.length - 1 || this.types[this.index] != PermissionType.VIDEO_CAPTURE || this.types[this.index + 1] != PermissionType.AUDIO_CAPTURE || this.statuses[this.index + 1] != PermissionStatus.ASK)) {
            // For example, with camera and microphone both at ASK, one OK sets the microphone
            // entry to GRANTED. The walk then reaches it as a grant and checks it against the OS
            // without showing a second dialog.
            this.statuses[this.index + 1] = permissionStatus;
            this.manager.updateStatus(this.origin, this.types[this.index + 1], permissionStatus, remember);
        }
        if (granted) {
            // From here on the variable holds the OS status, which may be GRANTED or DENIED.
            permissionStatus = SystemPermissions.getPermissionStatus(this.tab.getWindowAndroid(), this.types[this.index]);
            if (permissionStatus == PermissionStatus.ASK) {
                // The cursor is not advanced here. onPermissionGranted or onPermissionDenied
                // stores the OS answer and moves on.
                requestFromSystem();
                return;
            }
        }
        this.statuses[this.index] = permissionStatus;
        this.index++;
        processNext();
    }

    private void complete() {
        if (this.callback != null) {
            PermissionManager.respond(this.callback, this.statuses);
        }
        // This runs even when the callback was cleared, so the pending entry never outlives the
        // request.
        this.manager.removeRequest(this.requestId);
    }

    /**
     * Builds the dialog for the type at the cursor. Camera and microphone share the microphone
     * text, and the origin is filled into the message. Types not listed leave both string ids at
     * 0.
     */
    @Override
    public final ManagedDialog createDialog(BaseActivity baseActivity) {
        int titleId;
        int messageId = 0;
        switch (this.types[this.index]) {
            case AUDIO_CAPTURE:
            case VIDEO_CAPTURE:
                messageId = R.string.permissions_microphone_text;
                titleId = R.string.permissions_microphone_title;
                break;
            case GEOLOCATION:
                messageId = R.string.location_permission_text;
                titleId = R.string.location_permission_title;
                break;
            case NOTIFICATIONS:
            case PUSH_MESSAGING:
                messageId = R.string.permissions_notification_text;
                titleId = R.string.permissions_notification_title;
                break;
            default:
                titleId = 0;
                break;
        }
        CustomDialog customDialog = new CustomDialog(baseActivity);
        customDialog.setTitle(baseActivity.getResources().getString(titleId));
        customDialog.setMessage(baseActivity.getResources().getString(messageId, new Object[]{this.origin}));
        // Touching outside does not dismiss the dialog, so it ends only through a button or a
        // cancel.
        customDialog.setCanceledOnTouchOutside(false);
        if (this.persistent) {
            customDialog.setCheckBoxChecked(true);
            customDialog.checkBoxTextId = R.string.generic_dont_ask_again;
        }
        // Both buttons share one listener, which tells them apart by the button id.
        DialogClickListener dialogClickListener = new DialogClickListener(this);
        customDialog.setPositiveButtonRes(R.string.ok_button_label, dialogClickListener);
        customDialog.setNegativeButtonRes(R.string.cancel_button_label, dialogClickListener);
        return customDialog;
    }

    /**
     * Stops the whole request. The current type is reported as ASK, and later types keep the
     * statuses they held, without any OS check.
     */
    @Override
    public final void onCancel() {
        this.statuses[this.index] = PermissionStatus.ASK;
        complete();
    }

    @Override
    public final void onDialogResult(ManagedDialog managedDialog, String reason) {
        // Treated as a grant that is not remembered, followed by the same OS check and advance as
        // an OK.
        onResolved(true, false);
        managedDialog.dismiss();
    }

    /**
     * The answer returns through onPermissionGranted or onPermissionDenied, since this object is
     * passed as the outcome callback.
     */
    private void requestFromSystem() {
        String androidPermission = SystemPermissions.getAndroidPermission(this.types[this.index]);
        AppInfo.requestPermission(this.tab.getWindowAndroid(), androidPermission, this);
    }

    @Override
    public final void onPermissionGranted() {
        // Only the request's answer changes here, and nothing is written to the manager's stored
        // statuses.
        this.statuses[this.index] = PermissionStatus.GRANTED;
        this.index++;
        processNext();
    }

    @Override
    public final void onPermissionDenied() {
        this.statuses[this.index] = PermissionStatus.DENIED;
        this.index++;
        processNext();
    }
}
