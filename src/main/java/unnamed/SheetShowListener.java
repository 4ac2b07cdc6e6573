/*
 * Hooks the account sheet's behavior once the bottom sheet dialog is first shown: it finds the
 * design bottom-sheet view, stores its BottomSheetBehavior on the owner and installs a
 * SheetStateCallback.
 */
package unnamed;

import com.opera.android.R;
import android.content.DialogInterface;
import android.support.design.widget.BottomSheetBehavior;
import android.view.View;
import android.support.design.widget.BottomSheetDialog;

final class SheetShowListener implements DialogInterface.OnShowListener {
    final BottomSheetDialog bottomSheetDialog;

    final AccountSheetDialog owner;

    SheetShowListener(AccountSheetDialog sheetDialog, BottomSheetDialog bottomSheetDialog) {
        owner = sheetDialog;
        this.bottomSheetDialog = bottomSheetDialog;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        View bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        owner.mBottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        owner.mBottomSheetBehavior.setBottomSheetCallback(new SheetStateCallback(this));
        // Clearing the listener makes this setup run only on the first show.
        bottomSheetDialog.setOnShowListener(null);
    }
}
