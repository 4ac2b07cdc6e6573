/*
 * Animates the account sheet's content frame to a target height each time the child back stack
 * changes, taking the target from the sheet's current mode.
 */
package unnamed;

import com.opera.android.R;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;

final class ContentSizeListener implements FragmentManager.OnBackStackChangedListener {
    final AccountSheetDialog owner;

    ContentSizeListener(AccountSheetDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onBackStackChanged() {
        AccountSheetDialog sheetDialog = owner;
        ViewGroup frame = (ViewGroup) ViewFinder.findView(sheetDialog.getView(), R.id.bottom_sheet_content_frame);
        View view = frame.getChildAt(0);
        int width = frame.getWidth();
        int desiredHeight = 0;
        // DEFAULT uses the precomputed height; ACCOUNTS measures once and caches the result until
        // resetHeight stores -1; LOGIN_METHOD_CHOICE measures on every change; any other mode
        // leaves the target at 0.
        switch (sheetDialog.mState) {
            case DEFAULT:
                desiredHeight = sheetDialog.mDefaultHeight;
                break;
            case ACCOUNTS:
                if (sheetDialog.mAccountsHeight <= 0) {
                    // An exact width with an unspecified height yields the content's natural
                    // height when laid out at the frame's width.
                    view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    sheetDialog.mAccountsHeight = view.getMeasuredHeight();
                }
                desiredHeight = sheetDialog.mAccountsHeight;
                break;
            case LOGIN_METHOD_CHOICE:
                view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                desiredHeight = view.getMeasuredHeight();
                break;
        }
        AppInfo.animateHeight(frame, frame.getHeight(), desiredHeight);
    }
}
