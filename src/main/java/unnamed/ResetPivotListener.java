/*
 * When an animation ends, moves the holder thumbnail's pivot back to its top-left corner (0, 0),
 * so later scaling or rotation is applied around that corner.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class ResetPivotListener extends AnimatorListenerAdapter {
    final PageItemViewHolder host;

    ResetPivotListener(PageItemViewHolder pageItemViewHolder) {
        host = pageItemViewHolder;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        host.thumbnail.setPivotX(0.0f);
        host.thumbnail.setPivotY(0.0f);
    }
}
