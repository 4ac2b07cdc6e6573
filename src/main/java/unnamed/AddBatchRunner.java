/*
 * Starts the fade animations for one batch queued in ListItemAnimator.additionBatches, either
 * directly or after a delay posted by runPendingAnimations, and then drops the batch.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v7.widget.RecyclerView;

final class AddBatchRunner implements Runnable {
   final ListItemAnimator animator;
   final ArrayList batch;

   AddBatchRunner(ListItemAnimator animator, ArrayList batch) {
      this.animator = animator;
      this.batch = batch;
   }

   @Override
   public final void run() {
      Iterator iterator = this.batch.iterator();

      while(iterator.hasNext()) {
         RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder)iterator.next();
         ListItemAnimator owner = this.animator;
         ViewPropertyAnimatorCompat animation = owner.prepareAdd(holder);
         // The holder is recorded before its animation starts, so isRunning stays true until
         // AddListener removes it again.
         owner.addAnimations.add(holder);
         animation.setDuration(owner.getAddDuration()).setListener(new AddListener(owner, holder, animation)).start();
      }

      // Once the batch is cleared and unlisted, endAnimation and endAnimations no longer find
      // these holders in additionBatches.
      this.batch.clear();
      this.animator.additionBatches.remove(this.batch);
   }
}
