/*
 * Animates history sections from recorded old positions and heights to new ones and reports to an
 * AnimationCallback. animateChanges starts one translation for each moved section and one height
 * animation for each resized section. A horizontal move also starts a 0-to-1 progress animator
 * whose values feed update. Every started animation increments pendingAnimations, and this object
 * is its end listener, so finish runs when the count drops back to zero.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

import com.opera.android.history.HistoryAdapterView.HistorySection;

public final class SectionAnimator extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {

    private final AnimationCallback callback;
    private int pendingAnimations = 0;

    public SectionAnimator(AnimationCallback callback) {
        this.callback = callback;
    }

    /**
     * Items are paired by index, and lists of different lengths start nothing and return false.
     * The method returns true whenever the pending count is nonzero afterwards, meaning the caller
     * should wait for finish.
     */
    public static boolean animateChanges(SectionAnimator animator, SectionList current, SectionList desired, int itemWidthAdjust) {
        if (current.items.size() == desired.items.size()) {
            for (int i = 0; i < current.items.size(); i++) {
                SectionItem oldItem = current.items.get(i);
                SectionItem newItem = desired.items.get(i);
                HistorySection section = newItem.section;
                // Detached sections get no animation.
                if (section.isDetached()) {
                    continue;
                }
                // Each section is placed back at its old spot by the delta and slides to zero. Old
                // x 0, new x 100 and itemWidthAdjust 20 give a starting translationX of -120.
                int deltaX = oldItem.x - newItem.x;
                int deltaY = oldItem.y - newItem.y;
                if (deltaX != 0 || deltaY != 0) {
                    if (deltaX != 0) {
                        if (deltaX > 0) {
                            deltaX += itemWidthAdjust;
                        } else {
                            deltaX -= itemWidthAdjust;
                        }
                        animator.pendingAnimations++;
                        // Drives update, which AnimationController applies only to sections that
                        // report swiping.
                        ValueAnimator progressAnim = ValueAnimator.ofFloat(0f, 1f).setDuration(400L);
                        progressAnim.setInterpolator(Interpolators.ACCELERATE_DECELERATE);
                        progressAnim.addListener(animator);
                        progressAnim.addUpdateListener(animator);
                        progressAnim.start();
                    }
                    animator.pendingAnimations++;
                    section.setTranslationX(deltaX);
                    section.setTranslationY(deltaY);
                    section.animate().setInterpolator(Interpolators.ACCELERATE_DECELERATE)
                            .translationX(0f).translationY(0f)
                            .setDuration(400L).setListener(animator);
                }
                if (oldItem.size != newItem.size) {
                    animator.pendingAnimations++;
                    // expandRemaining is animated through the section's setter. Growth runs from
                    // deltaHeight down to 0, e.g. 50 to 80 px runs 30 to 0. Shrinking runs from 1
                    // up to the lost height, e.g. 80 to 50 px runs 1 to 30.
                    int deltaHeight = newItem.size - oldItem.size;
                    ObjectAnimator sizeAnim = ObjectAnimator.ofInt(section, "expandRemaining",
                            deltaHeight > 0 ? deltaHeight : 1, deltaHeight > 0 ? 0 : -deltaHeight)
                            .setDuration(400L);
                    sizeAnim.setInterpolator(Interpolators.ACCELERATE_DECELERATE);
                    sizeAnim.addListener(animator);
                    sizeAnim.start();
                }
            }
            if (animator.pendingAnimations != 0) {
                return true;
            }
        }
        return false;
    }

    public final void onAnimationEnd(Animator animation) {
        // Cancelled animations also end here, so the count still reaches zero.
        pendingAnimations--;
        if (pendingAnimations == 0) {
            callback.finish();
        }
    }

    public final void onAnimationUpdate(ValueAnimator animator) {
        // Only the progress animators register for updates, so the value always lies between 0 and
        // 1.
        float progress = (Float) animator.getAnimatedValue();
        callback.update(progress);
    }

}
