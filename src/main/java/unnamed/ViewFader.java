/*
 * Fades a fixed group of views together. animateTo either applies the target alpha at once or
 * starts one AnimatorSet with an alpha animator per view, which FadeAnimatorListener finishes. The
 * running set is kept in animator so cancelAnimation can stop it. With hideWhenTransparent, the
 * views are made VISIBLE before fading in and GONE after fading to zero.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class ViewFader {
    private final View[] views;
    final boolean hideWhenTransparent;
    Animator animator;

    public ViewFader(boolean hideWhenTransparent, View... views) {
        this.hideWhenTransparent = hideWhenTransparent;
        this.views = views;
    }

    public final void animateTo(boolean fade, int duration, float targetAlpha) {
        // With zero or negative duration, the alpha is set at once, and visibility follows fade
        // only for a hiding fader.
        if (duration <= 0) {
            setAlpha(targetAlpha);
            if (hideWhenTransparent) {
                setVisibility(fade);
            }
        } else
            if (targetAlpha != views[0].getAlpha()) {
                // Reached only when the target differs from the first view's alpha, so views must
                // be non-empty; a fade to the alpha already shown starts nothing.
                cancelAnimation();
                FadeAnimatorListener animatorListener = new FadeAnimatorListener(this, targetAlpha);
                if (hideWhenTransparent && targetAlpha > 0.0f) {
                    setVisibility(true);
                }
                AnimatorSet animatorSet = new AnimatorSet();
                List<Animator> animators = new ArrayList<>();
                for (View view : views) {
                    ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha",
                            new float[]{view.getAlpha(), targetAlpha});
                    animators.add(animator);
                }
                animatorSet.playTogether(animators);
                animator = animatorSet;
                animatorSet.addListener(animatorListener);
                animatorSet.setDuration(duration);
                animatorSet.start();
            }
    }

    public final void cancelAnimation() {
        if (animator != null) {
            // Android delivers onAnimationEnd on cancel, so the listener still snaps views to the
            // cancelled fade's target and clears animator.
            animator.cancel();
        }
    }

    final void setVisibility(boolean fade) {
        for (View view : views) {
            view.setVisibility(fade ? View.VISIBLE : View.GONE);
        }
    }

    final void setAlpha(float alpha) {
        for (View view : views) {
            view.setAlpha(alpha);
        }
    }
}
