/*
 * Cleans up after the old view of a change finishes sliding out and fading. It detaches itself,
 * restores alpha 1 and zero translation on that view, reports the old holder finished, removes it
 * from changeAnimations and checks whether every animation is done.
 */
package unnamed;

import android.view.View;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.support.v4.view.ViewCompat;

final class ChangeListener extends ViewPropertyAnimatorListenerAdapter {
   final ListItemAnimator animator;
   final ChangeInfo change;
   final ViewPropertyAnimatorCompat animation;

   ChangeListener(ListItemAnimator animator, ChangeInfo change, ViewPropertyAnimatorCompat animation) {
      this.animator = animator;
      this.change = change;
      this.animation = animation;
   }

   @Override
   public final void onAnimationStart(View view) {
   }

   @Override
   public final void onAnimationEnd(View view) {
      this.animation.setListener(null);
      // Undoes the fade and slide that the animation applied.
      ViewCompat.setAlpha(view, 1.0F);
      ViewCompat.setTranslationX(view, 0.0F);
      ViewCompat.setTranslationY(view, 0.0F);
      this.animator.dispatchAnimationFinished(this.change.oldHolder);
      this.animator.changeAnimations.remove(this.change.oldHolder);
      this.animator.dispatchIfDone();
   }
}
