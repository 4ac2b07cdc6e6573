/*
 * Starts a queued batch of change animations. For each ChangeInfo the old item view slides by the
 * recorded offset while fading out, and the new item view slides back to zero translation while
 * fading in, both over the change duration. Each started side is recorded in changeAnimations and
 * is finished by ChangeListener or ChangeListenerForNewView. The batch is then emptied and removed
 * from changeBatches.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v4.view.ViewCompat;

final class ChangeBatchRunner implements Runnable {
   final ListItemAnimator animator;
   final ArrayList batch;

   ChangeBatchRunner(ListItemAnimator animator, ArrayList batch) {
      this.animator = animator;
      this.batch = batch;
   }

   @Override
   public final void run() {
      Iterator iterator = this.batch.iterator();

      while(iterator.hasNext()) {
         ChangeInfo change = (ChangeInfo)iterator.next();
         ListItemAnimator owner = this.animator;
         RecyclerView.ViewHolder oldHolder = change.oldHolder;
         // animateChange accepts a null newHolder and endChangeFor nulls the sides it ends, so
         // each side is checked on its own.
         View oldView = oldHolder == null?null:oldHolder.itemView;
         RecyclerView.ViewHolder newHolder = change.newHolder;
         View newView = newHolder != null?newHolder.itemView:null;
         if(oldView != null) {
            ViewPropertyAnimatorCompat oldAnimation = ViewCompat.animate(oldView).setDuration(owner.getChangeDuration());
            owner.changeAnimations.add(change.oldHolder);
            // The offset is target minus origin: fromX 10 and toX 50 slide the old view 40 pixels
            // right.
            oldAnimation.translationX((float)(change.toX - change.fromX));
            oldAnimation.translationY((float)(change.toY - change.fromY));
            oldAnimation.alpha(0.0F).setListener(new ChangeListener(owner, change, oldAnimation)).start();
         }

         if(newView != null) {
            ViewPropertyAnimatorCompat newAnimation = ViewCompat.animate(newView);
            owner.changeAnimations.add(change.newHolder);
            newAnimation.translationX(0.0F).translationY(0.0F).setDuration(owner.getChangeDuration()).alpha(1.0F).setListener(new ChangeListenerForNewView(owner, change, newAnimation, newView)).start();
         }
      }

      this.batch.clear();
      this.animator.changeBatches.remove(this.batch);
   }
}
