package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Hides the overlay once the animation ends. As GONE, the overlay also frees its layout space.
 */
final class HideViewListener extends AnimatorListenerAdapter {
    final PageItemViewHolder host;

    HideViewListener(PageItemViewHolder holder) {
        host = holder;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        host.overlay.setVisibility(View.GONE);
    }
}
