/*
 * Hides the URL field's text cursor while a padding animation runs and shows it again when the
 * animation ends.
 */
package unnamed;

import android.animation.Animator;

final class CursorVisibilityListener implements Animator.AnimatorListener {

    final UrlFieldHintAnimator owner;

    CursorVisibilityListener(UrlFieldHintAnimator owner) {
        this.owner = owner;
    }


    @Override
    public final void onAnimationStart(Animator animation) {
        owner.editText.setCursorVisible(false);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        owner.editText.setCursorVisible(true);
    }

    /**
     * Nothing is needed here: ValueAnimator.cancel calls onAnimationEnd after this, so a cancelled
     * animation still restores the cursor.
     */
    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }
}
