/*
 * Completes a ViewFader animation. On end it sets every view to the exact target alpha and hides
 * them when the fader hides transparent views and the target is zero or less. It then clears the
 * fader's animator, so a later cancel has nothing to stop.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class FadeAnimatorListener extends AnimatorListenerAdapter {
    final ViewFader fader;
    final float targetAlpha;

    FadeAnimatorListener(ViewFader fader, float targetAlpha) {
        this.fader = fader;
        this.targetAlpha = targetAlpha;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        fader.setAlpha(targetAlpha);
        if (fader.hideWhenTransparent && targetAlpha <= 0.0f) {
            fader.setVisibility(false);
        }
        fader.animator = null;
    }
}
