/*
 * Finishes one fade started by AddBatchRunner. On end it detaches itself, restores full alpha,
 * reports the holder finished, drops it from addAnimations and lets the animator report that
 * everything is done if nothing else is running. On cancel it only restores alpha.
 */
package unnamed;

import android.view.View;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.support.v7.widget.RecyclerView;

final class AddListener extends ViewPropertyAnimatorListenerAdapter {
   final ListItemAnimator animator;
   final RecyclerView.ViewHolder holder;
   final ViewPropertyAnimatorCompat animation;

   AddListener(ListItemAnimator animator, RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animation) {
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
      // Detaching first keeps later animations on the same view from reaching this listener.
      this.animation.setListener(null);
      this.animator.resetRemovedView(this.holder);
      this.animator.dispatchAnimationFinished(this.holder);
      this.animator.addAnimations.remove(this.holder);
      this.animator.dispatchIfDone();
   }
}
