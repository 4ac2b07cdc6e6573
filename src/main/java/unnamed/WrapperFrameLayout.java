/*
 * Wraps a view in a FrameLayout that takes over the view's layout params and is filled by the
 * view. The wrapper saves and restores only its own instance state, so the wrapped view and its
 * descendants keep no saved state through a save and restore.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

final class WrapperFrameLayout extends FrameLayout {
    static ViewGroup wrap(final View in) {
        final WrapperFrameLayout wrapper = new WrapperFrameLayout(in.getContext());
        final ViewGroup.LayoutParams params = in.getLayoutParams();
        // With no params on the view, the wrapper gets params only when a parent adds it.
        if (params != null)
            wrapper.setLayoutParams(params);
        // The original params now belong to the wrapper, so the child is reset to fill it.
        in.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // addView throws IllegalStateException if the view already has a parent, so the view must
        // be detached before wrap is called.
        wrapper.addView(in);
        return wrapper;
    }

    private WrapperFrameLayout(Context context) {
        super(context);
    }

    @Override
    protected final void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        // Freezes only this layout, so the children's onSaveInstanceState is never called.
        dispatchFreezeSelfOnly(container);
    }

    @Override
    protected final void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        dispatchThawSelfOnly(container);
    }
}
