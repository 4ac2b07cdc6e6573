package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

final class PivotOnPreDraw implements ViewTreeObserver.OnPreDrawListener {
    private final float pivotX;
    private final float pivotY;
    private final WeakReference<View> viewRef;

    /**
     * Set the pivots of this view now, or before the next draw if it has no size yet.
     *
     * @param view the view to set pivot when it has width and height set.
     * @param pivotX the pivot x.
     * @param pivotY the pivot y.
     */
    public static void applyPivotWhenDrawn(View view, float pivotX, float pivotY) {
        // Deferred only when both sides are 0; a view with one nonzero side gets its pivot now.
        if (view.getWidth() == 0 && view.getHeight() == 0) {
            // Set pivot when the view is done measuring.
            PivotOnPreDraw singleUseListener = new PivotOnPreDraw(view, pivotX, pivotY);
            ViewTreeObserver vto = view.getViewTreeObserver();
            vto.addOnPreDrawListener(singleUseListener);
        } else {
            // The view has a size, set pivot right now.
            applyPivot(view, pivotX, pivotY);
        }
    }

    private PivotOnPreDraw(View view, float pivotX, float pivotY) {
        this.viewRef = new WeakReference<View>(view);
        this.pivotX = pivotX;
        this.pivotY = pivotY;
    }

    @Override
    public final boolean onPreDraw() {
        View view = viewRef.get();
        if (view == null) {
            // The view has been garbage collected; cancel this draw pass.
            return false;
        }

        // Apply the pivot now that the view has a size.
        applyPivot(view, pivotX, pivotY);
        // Removed after the first draw with a live view, so the pivot is applied only once.
        view.getViewTreeObserver().removeOnPreDrawListener(this);

        return true;
    }

    private static void applyPivot(View view, float pivotX, float pivotY) {
        // The cast applies to the product; this gives whole pixels, so pivot (1, 0)
        // on a 200x100 view gives 200, 0.
        view.setPivotX((int) (pivotX * view.getWidth()));
        view.setPivotY((int) (pivotY * view.getHeight()));
    }
}
