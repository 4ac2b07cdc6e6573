/*
 * Reacts to the account sheet's behavior states: collapsing or hiding it while in ACCOUNTS mode
 * hides the keyboard, and hiding it also closes the dialog.
 */
package unnamed;

import android.support.design.widget.BottomSheetBehavior;
import android.view.View;

final class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {

    SheetStateCallback(SheetShowListener bottomSheetDialogFragment) {
        best = bottomSheetDialogFragment;
    }

    @Override
    public final void onStateChanged(View bottomSheet, int newState) {
        switch (newState) {
            case BottomSheetBehavior.STATE_COLLAPSED:
                if (best.owner.mState.equals(AccountPanelMode.ACCOUNTS)) {
                    ViewFinder.hideKeyboard(best.owner.getView());
                }
                break;
            case BottomSheetBehavior.STATE_HIDDEN:
                if (best.owner.mState.equals(AccountPanelMode.ACCOUNTS)) {
                    ViewFinder.hideKeyboard(best.owner.getView());
                }
                // dismiss is used only while resumed; otherwise dismissAllowingStateLoss avoids
                // the exception a plain dismiss throws once state has been saved.
                if (best.owner.isResumed()) {
                    best.owner.dismiss();
                } else {
                    best.owner.dismissAllowingStateLoss();
                }
                break;
        }
    }

    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {
    }

    /**
     * Show listener through which this callback reaches the owning sheet dialog.
     */
    final SheetShowListener best;
}
