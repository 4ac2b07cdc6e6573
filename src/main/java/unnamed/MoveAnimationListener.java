/*
 * Finishes one move started by MoveBatchRunner. On end it detaches itself, clears the view's
 * translation, reports the holder finished, drops it from moveAnimations and calls dispatchIfDone.
 * On cancel it only clears the translation.
 */
package unnamed;

import android.view.View;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.support.v7.widget.RecyclerView;

final class MoveAnimationListener extends ViewPropertyAnimatorListenerAdapter {
   final ListItemAnimator animator;
   final RecyclerView.ViewHolder holder;
   final ViewPropertyAnimatorCompat animation;

   MoveAnimationListener(ListItemAnimator animator, RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animation) {
      this.animator = animator;
      this.holder = holder;
      this.animation = animation;
   }

   @Override
   public final void onAnimationStart(View view) {
   }

   @Override
   public final void onAnimationCancel(View view) {
      // After a cancel the view sits where layout placed it, with no offset left over from the
      // slide.
      ListItemAnimator.resetMovedView(this.holder);
   }

   @Override
   public final void onAnimationEnd(View view) {
      // Detaching first keeps later animations on this view from reaching this listener.
      this.animation.setListener(null);
      ListItemAnimator.resetMovedView(this.holder);
      this.animator.dispatchAnimationFinished(this.holder);
      this.animator.moveAnimations.remove(this.holder);
      this.animator.dispatchIfDone();
   }
}
