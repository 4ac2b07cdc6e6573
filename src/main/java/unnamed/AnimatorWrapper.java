/*
 * Forwards its calls to a wrapped Android Animator: target, duration, start, cancel and end
 * listeners pass straight through. Update listeners are attached only when the animator is a
 * ValueAnimator, wrapped in an AnimatorUpdateRelay built with this wrapper.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

final class AnimatorWrapper implements el {
    final Animator animator;

    public AnimatorWrapper(Animator animator) {
        this.animator = animator;
    }

    @Override
    public final void a(View view) {
        this.animator.setTarget(view);
    }

    @Override
    public final void a(eb listener) {
        this.animator.addListener(new ei(listener, this));
    }

    @Override
    public final void a(long duration) {
        this.animator.setDuration(duration);
    }

    @Override
    public final void a() {
        this.animator.start();
    }

    @Override
    public final void c() {
        this.animator.cancel();
    }

    @Override
    public final void a(ed updateListener) {
        // Other Animator types have no update callbacks, so the listener is not attached.
        if (this.animator instanceof ValueAnimator) {
            ((ValueAnimator) this.animator).addUpdateListener(new AnimatorUpdateRelay(this, updateListener));
        }
    }

    @Override
    public final float d() {
        // Casts without a check, so this needs the wrapped animator to be a ValueAnimator.
        return ((ValueAnimator) this.animator).getAnimatedFraction();
    }
}
