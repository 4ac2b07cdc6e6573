package unnamed;

import android.view.View;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v4.animation.AnimatorListenerCompat;

/**
 * Ends the old-view side of a change. The view returns to alpha 1 and no translation before its
 * holder is reported.
 */
final class ChangeListener extends ViewPropertyAnimatorListener {
   final ListItemAnimator animator;
   final ChangeInfo change;
   final ViewPropertyAnimatorCompat animation;

   ChangeListener(ListItemAnimator animator, ChangeInfo change, ViewPropertyAnimatorCompat animation) {
      super((byte)0);
      this.animator = animator;
      this.change = change;
      this.animation = animation;
   }

   @Override
   public final void onAnimationStart(View view) {
   }

   @Override
   public final void onAnimationEnd(View view) {
      this.animation.setListener((AnimatorListenerCompat)null);
      ViewHelper.setAlpha(view, 1.0F);
      ViewHelper.setTranslationX(view, 0.0F);
      ViewHelper.setTranslationY(view, 0.0F);
      this.animator.dispatchAnimationFinished(this.change.oldHolder);
      this.animator.changeAnimations.remove(this.change.oldHolder);
      this.animator.dispatchIfDone();
   }
}
