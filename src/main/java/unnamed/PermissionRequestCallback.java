/*
 * Receives the user's answer to the permission dialog that TabDialogDelegate.showPermissionDialog
 * shows. Disallow and cancel go straight to the PermissionDialogDelegate. Allowing a
 * QuotaPermission request first asks the system for storage read access, and a
 * PermissionGrantCallback then reports that result to the same delegate.
 */
package unnamed;

import com.opera.android.op.NativeChromiumTabDelegate;
import com.opera.android.op.PermissionDialogDelegate;

final class PermissionRequestCallback implements PermissionDialogListener
{
    final NativeChromiumTabDelegate.PermissionDialogType type;

    final TabDialogDelegate owner;
    final PermissionDialogDelegate delegate;

    PermissionRequestCallback(final TabDialogDelegate owner, NativeChromiumTabDelegate.PermissionDialogType type, PermissionDialogDelegate delegate)
    {
        this.owner = owner;
        this.type = type;

        this.delegate = delegate;
    }

    @Override
    public final void onAllow()
    {
        switch (this.type)
        {
            case QuotaPermission:
                final TabDialogDelegate tabDialog = this.owner;
                // The delegate hears Allow only if the user also grants READ_EXTERNAL_STORAGE; a
                // system denial turns the answer into Disallow.
                AppInfo.requestPermissions(this.owner.owner.contentView.getWindowAndroid(), new String[] { "android.permission.READ_EXTERNAL_STORAGE" },
                        new PermissionGrantCallback(tabDialog, this.delegate));
        }
    }

    @Override
    public final void onDisallow()
    {
        this.delegate.Disallow();
    }

    @Override
    public final void onCancel()
    {
        this.delegate.Cancel();
    }
}
