/*
 * After the tip's fade-out ends, removes the tip view from its parent; it does nothing if the view
 * is null or already detached.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

final class HideViewOnEndListener extends AnimatorListenerAdapter {
    final ReadingModePrefs owner;

    HideViewOnEndListener(ReadingModePrefs owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (owner.view != null && owner.view.getParent() != null)
            ((ViewGroup) owner.view.getParent()).removeView(owner.view);
    }
}
