package unnamed;

import android.view.View;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v7.widget.RecyclerView;

/**
 * Base view holder for feed cards: stores the bound section, tracks whether the card is visible to
 * the user, and offers empty refresh and idle hooks that subclasses extend. The alpha helpers
 * either target full opacity through an animator or set it at once.
 */
public abstract class BaseCardHolder extends RecyclerView.ViewHolder {
   public boolean visibleToUser;
   protected ImpressionTracker section;

   public BaseCardHolder(View view) {
      super(view);
   }

   /**
    * The card's position in the feed.
    */
   public final int getSectionIndex() {
      // Uses the holder's RecyclerView position, so the value changes as cards above it are added
      // or removed.
      return getPosition();
   }

   public void bindSection(ImpressionTracker section) {
      this.section = section;
   }

   public void onRefresh() {
   }

   /**
    * Only the alpha target of 1 is set; duration and other settings are left to the caller.
    */
   public ViewPropertyAnimatorCompat createAlphaAnimator() {
      ViewPropertyAnimatorCompat animator = ViewCompat.animate(this.itemView);
      animator.alpha(1.0F);
      return animator;
   }

   public void resetAlpha() {
      ViewCompat.setAlpha(this.itemView, 1.0F);
   }

   public void onIdle() {
   }

   public void onVisible() {
      this.visibleToUser = true;
   }

   public void onHidden() {
      this.visibleToUser = false;
   }
}
