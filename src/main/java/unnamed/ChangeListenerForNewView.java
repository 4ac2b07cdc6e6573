package unnamed;

import android.view.View;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v4.animation.AnimatorListenerCompat;

/**
 * Ends the new-view side of a change. It restores the view captured at start, not the callback
 * argument.
 */
final class ChangeListenerForNewView extends ViewPropertyAnimatorListener {
   final ListItemAnimator animator;
   final ChangeInfo change;
   final ViewPropertyAnimatorCompat animation;
   final View newView;

   ChangeListenerForNewView(ListItemAnimator animator, ChangeInfo change, ViewPropertyAnimatorCompat animation, View newView) {
      super((byte)0);
      this.animator = animator;
      this.change = change;
      this.animation = animation;
      this.newView = newView;
   }

   @Override
   public final void onAnimationStart(View view) {
   }

   @Override
   public final void onAnimationEnd(View view) {
      // Detached first, because the view's animator is reused and this listener must not fire
      // again.
      this.animation.setListener((AnimatorListenerCompat)null);
      ViewHelper.setAlpha(this.newView, 1.0F);
      ViewHelper.setTranslationX(this.newView, 0.0F);
      ViewHelper.setTranslationY(this.newView, 0.0F);
      this.animator.dispatchAnimationFinished(this.change.newHolder);
      this.animator.changeAnimations.remove(this.change.newHolder);
      this.animator.dispatchIfDone();
   }
}
