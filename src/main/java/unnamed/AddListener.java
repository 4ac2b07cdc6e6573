package unnamed;

import android.view.View;

/**
 * Ends a fade-in. On cancel only opacity is restored, and reporting is left to onAnimationEnd.
 */
final class AddListener extends ViewAnimationListener {
   final ListItemAnimator animator;
   final RecyclerHolder holder;
   final AnimatorCompat animation;

   AddListener(ListItemAnimator animator, RecyclerHolder holder, AnimatorCompat animation) {
      super((byte)0);
      this.animator = animator;
      this.holder = holder;
      this.animation = animation;
   }

   @Override
   public final void onAnimationStart(View view) {
   }

   @Override
   public final void onAnimationCancel(View view) {
      this.animator.resetRemovedView(this.holder);
   }

   @Override
   public final void onAnimationEnd(View view) {
      // Detached first, because the view's animator is reused and this listener must not fire
      // again.
      this.animation.setListener((AnimatorListenerCompat)null);
      this.animator.resetRemovedView(this.holder);
      this.animator.dispatchAnimationFinished(this.holder);
      this.animator.addAnimations.remove(this.holder);
      this.animator.dispatchIfDone();
   }
}
