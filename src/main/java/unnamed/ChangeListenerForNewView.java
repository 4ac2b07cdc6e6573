/*
 * Cleans up after the new view of a change slides back and fades in. It detaches itself, forces
 * alpha 1 and zero translation on the stored new view, reports the new holder finished, removes it
 * from changeAnimations and checks whether all animations are done.
 */
package unnamed;

import android.view.View;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.support.v4.view.ViewCompat;

final class ChangeListenerForNewView extends ViewPropertyAnimatorListenerAdapter {
   final ListItemAnimator animator;
   final ChangeInfo change;
   final ViewPropertyAnimatorCompat animation;
   final View newView;

   ChangeListenerForNewView(ListItemAnimator animator, ChangeInfo change, ViewPropertyAnimatorCompat animation, View newView) {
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
      this.animation.setListener(null);
      // Resets the view stored at construction rather than the view passed to the callback.
      ViewCompat.setAlpha(this.newView, 1.0F);
      ViewCompat.setTranslationX(this.newView, 0.0F);
      ViewCompat.setTranslationY(this.newView, 0.0F);
      this.animator.dispatchAnimationFinished(this.change.newHolder);
      this.animator.changeAnimations.remove(this.change.newHolder);
      this.animator.dispatchIfDone();
   }
}
