/*
 * Writes each animated int into the params' width and sets the params on owner.view again so the
 * new width takes effect; owner.view must be non-null.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

public final class MarginAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    final ReadingModePrefs owner;

    final ViewGroup.MarginLayoutParams params;

    public MarginAnimationListener(ReadingModePrefs owner, ViewGroup.MarginLayoutParams params) {
        this.owner = owner;
        this.params = params;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        this.params.width = (Integer) animation.getAnimatedValue();
        this.owner.view.setLayoutParams(this.params);
    }
}
