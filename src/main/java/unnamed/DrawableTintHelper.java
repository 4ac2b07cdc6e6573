/*
 * Tints the drawables a view draws with a color taken from a color state list for the view's
 * current state, caching one drawable per slot. loadColors reads the list, applyDrawable filters
 * and stores a drawable for a slot index, reset empties the cache and redraws, and refreshState
 * redraws when TintInfo reports a state change.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.support.graphics.drawable.AnimatedVectorDrawableCompat;
import android.view.View;

public final class DrawableTintHelper {
    public static final String TAG = DrawableTintHelper.class.getSimpleName();
    private final Drawable[] drawables;
    public final TintInfo state;
    public final View view;

    private DrawableTintHelper(View view, int drawableCount) {
        this.view = view;
        this.state = new TintInfo();
        this.drawables = new Drawable[drawableCount];
    }

    public static DrawableTintHelper create(View view, int drawableCount) {
        return new DrawableTintHelper(view, drawableCount);
    }

    public final void loadColors(TypedArray styledAttributes) {
        // 0 means no color computed yet, so the next applyDrawable builds a filter for any nonzero
        // color.
        this.state.stateColor = 0;
        this.state.tintList = styledAttributes.getColorStateList(0);
    }

    /**
     * index must be below the drawableCount passed to create.
     */
    public final void applyDrawable(int[] stateSet, int index, Drawable newDrawable) {
        Drawable[] drawables = this.drawables;
        TintInfo tintInfo = this.state;
        Drawable currentDrawable = this.drawables[index];
        // Without a color state list the drawable is stored untinted.
        if (tintInfo.tintList != null) {
            int colorForState = tintInfo.getColorForState(stateSet);
            if (colorForState != tintInfo.stateColor) {
                tintInfo.stateColor = colorForState;
                tintInfo.colorFilter = new PorterDuffColorFilter(colorForState, PorterDuff.Mode.SRC_IN);
                // Nulling the cached drawable forces the new filter onto the drawable below even
                // when it is the same object; for example a move from pressed to normal state
                // changes the color and the same drawable is filtered again.
                currentDrawable = null;
            }
            if (newDrawable != currentDrawable) {
                if (!(newDrawable instanceof AnimatedVectorDrawableCompat)) {
                    // mutate gives this drawable its own state so the filter does not reach other
                    // drawables loaded from the same resource; AnimatedVectorDrawableCompat is
                    // left as is.
                    newDrawable.mutate();
                }
                newDrawable.setColorFilter(tintInfo.colorFilter);
            } else {
                // Same drawable and same color: keep it without filtering again.
                newDrawable = currentDrawable;
            }
        }
        drawables[index] = newDrawable;
    }

    public final void reset() {
        this.state.stateColor = 0;
        for (int i = 0; i < this.drawables.length; i++) {
            this.drawables[i] = null;
        }
        this.view.invalidate();
    }

    public final void refreshState() {
        if (this.state.hasStateChanged(this.view.getDrawableState())) {
            this.view.invalidate();
        }
    }
}
