package unnamed;

import android.view.View;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;

/**
 * section stays null until the first bindSection call.
 */
public abstract class BaseCardHolder extends agz {
   public boolean visibleToUser;
   protected ImpressionTracker section;

   public BaseCardHolder(View view) {
      super(view);
   }

   public void bindSection(ImpressionTracker section) {
      this.section = section;
   }

   public void onRefresh() {
   }

   /**
    * The animator targets full opacity; resetAlpha sets it at once instead.
    */
   public ViewPropertyAnimatorCompat createAlphaAnimator() {
      ViewPropertyAnimatorCompat animator = ViewCompat.t(this.a_2);
      animator.a(1.0F);
      return animator;
   }

   public void resetAlpha() {
      ViewCompat.c(this.a_2, 1.0F);
   }

   public void onIdle() {
   }

   /**
    * visibleToUser follows onVisible and onHidden only.
    */
   public void onVisible() {
      this.visibleToUser = true;
   }

   public void onHidden() {
      this.visibleToUser = false;
   }
}
