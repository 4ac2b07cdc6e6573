/*
 * Wraps an action mode callback so that, while the action mode is shown, an anchor view is pushed
 * down by the theme's action bar height. The height is read once in the constructor; creation sets
 * the anchor's top margin before delegating, and destruction delegates first and then sets the
 * margin back to zero.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

public final class ActionModeTopMarginCallback extends ActionModeCallbackWrapper {

    private final View anchorView;
    private final Context context;
    private final int actionBarHeight;

    public ActionModeTopMarginCallback(ActionMode.Callback delegate, View anchorView) {
        super(delegate);
        this.anchorView = anchorView;
        context = anchorView.getContext();
        actionBarHeight = readActionBarHeight(context);
    }

    /**
     * Reads actionBarSize from the context's theme, giving 0 pixels if it is unset; the TypedArray
     * is recycled even if reading throws.
     */
    private static int readActionBarHeight(Context context) {
        TypedArray array = context.obtainStyledAttributes(
                new int[]{android.R.attr.actionBarSize});
        try {
            return array.getDimensionPixelSize(0, 0);
        } finally {
            array.recycle();
        }
    }

    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // The anchor's layout params must be MarginLayoutParams; any other type throws
        // ClassCastException here.
        ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) anchorView.getLayoutParams();
        layoutParams.topMargin = actionBarHeight;
        anchorView.setLayoutParams(layoutParams);
        return super.onCreateActionMode(mode, menu);
    }

    @Override
    public final void onDestroyActionMode(ActionMode mode) {
        super.onDestroyActionMode(mode);
        ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) anchorView.getLayoutParams();
        layoutParams.topMargin = 0;
        anchorView.setLayoutParams(layoutParams);
    }
}
