/*
 * Animator listener that sets a view to INVISIBLE when the animation ends. IntroFragment uses it
 * so a faded-out progress container keeps its layout space but is hidden.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class HideOnAnimationEnd extends AnimatorListenerAdapter {
    final IntroFragment owner;
    final View view;

    HideOnAnimationEnd(IntroFragment owner, View view) {
        super();
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.view.setVisibility(View.INVISIBLE);
    }
}
