/*
 * Passes each animated Integer value to the owner's applyPadding, moving the URL field's start
 * padding one frame at a time.
 */
package unnamed;

import android.animation.ValueAnimator;

final class PaddingUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final UrlFieldHintAnimator owner;

    PaddingUpdateListener(UrlFieldHintAnimator owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        owner.applyPadding(((Integer) animation.getAnimatedValue()).intValue());
    }
}
