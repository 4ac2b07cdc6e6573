/*
 * Starts the slides for one batch of MoveInfo queued by runPendingAnimations, either at once or
 * after the remove duration. Each holder gets an animation from prepareMove, is recorded in
 * moveAnimations, and runs with the move duration and a MoveAnimationListener. The batch is then
 * emptied and taken off moveBatches.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v7.widget.RecyclerView;

final class MoveBatchRunner implements Runnable {
   final ListItemAnimator animator;
   final ArrayList batch;

   MoveBatchRunner(ListItemAnimator animator, ArrayList batch) {
      this.animator = animator;
      this.batch = batch;
   }

   @Override
   public final void run() {
      Iterator iterator = this.batch.iterator();

      while(iterator.hasNext()) {
         MoveInfo move = (MoveInfo)iterator.next();
         ListItemAnimator owner = this.animator;
         RecyclerView.ViewHolder holder = move.holder;
         int fromX = move.fromX;
         int fromY = move.fromY;
         int toX = move.toX;
         int toY = move.toY;
         ViewPropertyAnimatorCompat animation = owner.prepareMove(holder, fromX, fromY, toX, toY);
         // The holder is recorded before its animation starts, so isRunning stays true until the
         // listener ends it.
         owner.moveAnimations.add(holder);
         animation.setDuration(owner.getMoveDuration()).setListener(new MoveAnimationListener(owner, holder, animation)).start();
      }

      this.batch.clear();
      this.animator.moveBatches.remove(this.batch);
   }
}
