/*
 * Animates RecyclerView item additions, removals, moves and changes in staged phases. The animate
 * methods record work in the pending lists and preset start values. runPendingAnimations fades
 * animateAdd holders to transparent at once, runs the move and change batches after that fade when
 * there was one, and fades animateRemove holders in last, after the longest earlier phase. Batch
 * runners move work from the batch lists into the running lists, and listeners empty those lists
 * and call dispatchIfDone. endAnimation and endAnimations jump holders straight to their final
 * values and report them finished.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import android.support.v4.view.ViewCompat;
import android.support.v4.animation.AnimatorCompatHelper;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;

/**
 * Animate calls only queue holders, and runPendingAnimations starts them in phases.
 * dispatchAnimationsFinished fires once all lists below are empty.
 */
public class ListItemAnimator extends SimpleItemAnimator {
    /**
     * Holders passed to animateAdd; runPendingAnimations fades these to alpha 0 and tracks them in
     * removeAnimations.
     */
    private final ArrayList<RecyclerView.ViewHolder> pendingAdditions = new ArrayList<>();
    /**
     * Holders passed to animateRemove, preset to alpha 0; they fade back to 1 through
     * additionBatches and AddBatchRunner.
     */
    private final ArrayList<RecyclerView.ViewHolder> pendingRemovals = new ArrayList<>();
    /**
     * Moves with a non-zero offset, waiting for runPendingAnimations.
     */
    private final ArrayList<MoveInfo> pendingMoves = new ArrayList<>();
    private final ArrayList<ChangeInfo> pendingChanges = new ArrayList<>();
    /**
     * Batches already handed to a runner that may still be waiting on a posted delay; each runner
     * empties and removes its own batch when it runs.
     */
    final ArrayList<ArrayList<RecyclerView.ViewHolder>> additionBatches = new ArrayList<>();
    final ArrayList<ArrayList<MoveInfo>> moveBatches = new ArrayList<>();
    final ArrayList<ArrayList<ChangeInfo>> changeBatches = new ArrayList<>();
    /**
     * Holders whose animation has started; listeners remove them on end, and isRunning checks all
     * four of these lists.
     */
    final ArrayList<RecyclerView.ViewHolder> addAnimations = new ArrayList<>();
    final ArrayList<RecyclerView.ViewHolder> moveAnimations = new ArrayList<>();
    final ArrayList<RecyclerView.ViewHolder> removeAnimations = new ArrayList<>();
    final ArrayList<RecyclerView.ViewHolder> changeAnimations = new ArrayList<>();

    @Override
    public final void runPendingAnimations() {
        boolean additionsPending = !this.pendingAdditions.isEmpty();
        boolean movesPending = !this.pendingMoves.isEmpty();
        boolean changesPending = !this.pendingChanges.isEmpty();
        boolean removalsPending = !this.pendingRemovals.isEmpty();
        // With nothing pending, nothing is started and no finish is dispatched.
        if(additionsPending || movesPending || removalsPending || changesPending) {
            Iterator iterator = this.pendingAdditions.iterator();

            while(iterator.hasNext()) {
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder)iterator.next();
                // The holder is tracked before its animation starts, so isRunning stays true until
                // RemoveListener takes it out.
                this.removeAnimations.add(holder);
                ViewPropertyAnimatorCompat animation = ViewCompat.animate(holder.itemView);
                animation.alpha(0.0F);
                animation.setDuration(getRemoveDuration()).setListener(new RemoveListener(this, holder, animation)).start();
            }

            this.pendingAdditions.clear();
            if(movesPending) {
                // The list is copied so that later animateMove calls fill a fresh pendingMoves
                // while this batch waits.
                ArrayList<MoveInfo> moves = new ArrayList<>();
                moves.addAll(this.pendingMoves);
                this.moveBatches.add(moves);
                this.pendingMoves.clear();
                MoveBatchRunner moveRunner = new MoveBatchRunner(this, moves);
                if(additionsPending) {
                    // While holders are fading out, moves wait one remove duration; the delay is
                    // posted on the first moved view, and movesPending guarantees the batch has a
                    // first element.
                    ViewCompat.postOnAnimationDelayed(moves.get(0).holder.itemView, moveRunner, getRemoveDuration());
                } else {
                    moveRunner.run();
                }
            }

            if(changesPending) {
                ArrayList<ChangeInfo> changes = new ArrayList<>();
                changes.addAll(this.pendingChanges);
                this.changeBatches.add(changes);
                this.pendingChanges.clear();
                ChangeBatchRunner changeRunner = new ChangeBatchRunner(this, changes);
                if(additionsPending) {
                    // The change batch waits the same remove duration as the moves, so both start
                    // together.
                    ViewCompat.postOnAnimationDelayed(changes.get(0).oldHolder.itemView, changeRunner, getRemoveDuration());
                } else {
                    changeRunner.run();
                }
            }

            if(removalsPending) {
                ArrayList<RecyclerView.ViewHolder> removals = new ArrayList<>();
                removals.addAll(this.pendingRemovals);
                // These animateRemove holders go into additionBatches and are faded in by
                // AddBatchRunner.
                this.additionBatches.add(removals);
                this.pendingRemovals.clear();
                AddBatchRunner addRunner = new AddBatchRunner(this, removals);
                if(additionsPending || movesPending || changesPending) {
                    // Starts once the other pending animations have run.
                    long firstDelay = additionsPending?getRemoveDuration():0L;
                    long moveDelay = movesPending?getMoveDuration():0L;
                    long changeDelay = changesPending?this.getChangeDuration():0L;
                    // Example with everything pending, remove 120, move 250 and change 200: the
                    // delay is 120 + max(250, 200) = 370 ms. With only moves pending it is 0 + 250
                    // = 250.
                    long totalDelay = firstDelay + Math.max(moveDelay, changeDelay);
                    ViewCompat.postOnAnimationDelayed(removals.get(0).itemView, addRunner, totalDelay);
                } else {
                    addRunner.run();
                }
            }

        }
    }

    /**
     * Restores full opacity; RemoveListener calls it after the fade to alpha 0 ends.
     */
    protected static void resetAddedView(RecyclerView.ViewHolder holder) {
        ViewCompat.setAlpha(holder.itemView, 1.0F);
    }

    /**
     * Builds, but does not start, a fade to alpha 1; AddBatchRunner sets the duration and listener
     * and then starts it.
     */
    public ViewPropertyAnimatorCompat prepareAdd(RecyclerView.ViewHolder holder) {
        ViewPropertyAnimatorCompat animation = ViewCompat.animate(holder.itemView);
        animation.alpha(1.0F);
        return animation;
    }

    /**
     * Used on end and on cancel of the fade-in, and when endAnimation cuts it short, so the view
     * is left fully opaque.
     */
    public void resetRemovedView(RecyclerView.ViewHolder holder) {
        ViewCompat.setAlpha(holder.itemView, 1.0F);
    }

    /**
     * Clears the offset that animateMove preset, which puts the view back at its layout position.
     */
    protected static void resetMovedView(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        ViewCompat.setTranslationX(view, 0.0F);
        ViewCompat.setTranslationY(view, 0.0F);
    }

    /**
     * Ends both sides of a change that are still attached to it; a side already cleared by
     * endChangeFor is skipped.
     */
    private void endChangeAnimation(ChangeInfo change) {
        if(change.oldHolder != null) {
            this.endChangeFor(change, change.oldHolder);
        }

        if(change.newHolder != null) {
            this.endChangeFor(change, change.newHolder);
        }

    }

    // Clears whichever side of the change belongs to the holder and restores its view.
    private boolean endChangeFor(ChangeInfo change, RecyclerView.ViewHolder holder) {
        if(change.newHolder == holder) {
            change.newHolder = null;
        } else {
            // When the holder belongs to neither side it returns false and changes nothing, which
            // is how callers tell which ChangeInfo matched.
            if(change.oldHolder != holder) {
                return false;
            }

            change.oldHolder = null;
        }

        ViewCompat.setAlpha(holder.itemView, 1.0F);
        ViewCompat.setTranslationX(holder.itemView, 0.0F);
        ViewCompat.setTranslationY(holder.itemView, 0.0F);
        this.dispatchAnimationFinished(holder);
        return true;
    }

    /**
     * Every animate method calls this before presetting values, so any leftover interpolator and
     * any queued or running work for the holder is ended first.
     */
    private void prepareForAnimation(RecyclerView.ViewHolder holder) {
        AnimatorCompatHelper.clearInterpolator(holder.itemView);
        this.endAnimation(holder);
    }

    /**
     * Walks from the last index down to 0; an empty list cancels nothing.
     */
    private static void cancelAll(List<RecyclerView.ViewHolder> holders) {
        for(int index = holders.size() - 1; index >= 0; --index) {
            ViewCompat.animate(holders.get(index).itemView).cancel();
        }

    }

    /**
     * Each listener's end callback and endAnimation call this; the whole-animator finish fires
     * only once isRunning finds all eleven lists empty.
     */
    final void dispatchIfDone() {
        if(!this.isRunning()) {
            this.dispatchAnimationsFinished();
        }

    }

    /**
     * Ends the holder's side in each matching ChangeInfo and drops an entry once both of its sides
     * are null; iterating backwards keeps indexes valid while entries are removed.
     */
    private void clearChangesFor(List<ChangeInfo> changes, RecyclerView.ViewHolder holder) {
        for(int index = changes.size() - 1; index >= 0; --index) {
            ChangeInfo change = changes.get(index);
            if(this.endChangeFor(change, holder) && change.oldHolder == null && change.newHolder == null) {
                changes.remove(change);
            }
        }

    }

    @Override
    public final boolean animateAdd(RecyclerView.ViewHolder holder) {
        this.prepareForAnimation(holder);
        this.pendingAdditions.add(holder);
        // Returning true asks RecyclerView to call runPendingAnimations later.
        return true;
    }

    @Override
    public final boolean animateRemove(RecyclerView.ViewHolder holder) {
        this.prepareForAnimation(holder);
        // Preset to invisible so that the later fade to alpha 1 in AddBatchRunner starts from 0.
        ViewCompat.setAlpha(holder.itemView, 0.0F);
        this.pendingRemovals.add(holder);
        return true;
    }

    @Override
    public final boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        // Any translation the view still carries is added, so a move that interrupts another
        // starts from where the view is drawn: fromX 100 with translationX -30 gives 70.
        fromX = (int)((float)fromX + ViewCompat.getTranslationX(holder.itemView));
        fromY = (int)((float)fromY + ViewCompat.getTranslationY(holder.itemView));
        // The translation is read above, before this call, because endAnimation inside it resets a
        // pending move's translation to 0.
        this.prepareForAnimation(holder);
        int deltaX = toX - fromX;
        int deltaY = toY - fromY;
        boolean scheduled;
        // With no distance there is nothing to animate, so the holder is reported finished at once
        // and false tells RecyclerView that no run is needed for it.
        if(deltaX == 0 && deltaY == 0) {
            this.dispatchAnimationFinished(holder);
            scheduled = false;
        } else {
            if(deltaX != 0) {
                // Preset at minus the delta so the view still appears at its old spot: fromX 70
                // and toX 200 give translationX -130, and prepareMove later animates it to 0.
                ViewCompat.setTranslationX(view, (float)(-deltaX));
            }

            if(deltaY != 0) {
                ViewCompat.setTranslationY(view, (float)(-deltaY));
            }

            this.pendingMoves.add(new MoveInfo(holder, fromX, fromY, toX, toY));
            scheduled = true;
        }

        return scheduled;
    }

    /**
     * Builds an unstarted animation back to zero translation on each axis that moved; toX is
     * reused to hold the X delta.
     */
    public ViewPropertyAnimatorCompat prepareMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        toX -= fromX;
        int deltaY = toY - fromY;
        ViewPropertyAnimatorCompat animation = ViewCompat.animate(view);
        if(toX != 0) {
            animation.translationX(0.0F);
        }

        if(deltaY != 0) {
            animation.translationY(0.0F);
        }

        return animation;
    }

    @Override
    public final boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromX, int fromY, int toX, int toY) {
        boolean scheduled;
        // When both sides are the same holder, the change is treated as a plain move.
        if(oldHolder == newHolder) {
            scheduled = this.animateMove(oldHolder, fromX, fromY, toX, toY);
        } else {
            // The old view's translation and alpha are saved because prepareForAnimation ends its
            // running animation and may reset them; they are put back afterwards so the change
            // starts from what is on screen.
            float prevTranslationX = ViewCompat.getTranslationX(oldHolder.itemView);
            float prevTranslationY = ViewCompat.getTranslationY(oldHolder.itemView);
            float prevAlpha = ViewCompat.getAlpha(oldHolder.itemView);
            this.prepareForAnimation(oldHolder);
            // The delta leaves out the existing offset: fromX 0 and toX 100 with translationX 20
            // give 80.
            int deltaX = (int)(toX - fromX - prevTranslationX);
            int deltaY = (int)(toY - fromY - prevTranslationY);
            ViewCompat.setTranslationX(oldHolder.itemView, prevTranslationX);
            ViewCompat.setTranslationY(oldHolder.itemView, prevTranslationY);
            ViewCompat.setAlpha(oldHolder.itemView, prevAlpha);
            if(newHolder != null) {
                this.prepareForAnimation(newHolder);
                // The new view starts invisible at the old position, minus the delta from its
                // target, and ChangeBatchRunner later slides it to 0 and fades it in.
                ViewCompat.setTranslationX(newHolder.itemView, (float)(-deltaX));
                ViewCompat.setTranslationY(newHolder.itemView, (float)(-deltaY));
                ViewCompat.setAlpha(newHolder.itemView, 0.0F);
            }

            this.pendingChanges.add(new ChangeInfo(oldHolder, newHolder, fromX, fromY, toX, toY));
            scheduled = true;
        }

        return scheduled;
    }

    @Override
    public final void endAnimation(RecyclerView.ViewHolder holder) {
        // Cancels any running view animation first, then removes the holder from every pending,
        // batch and running list, restoring final values and reporting it finished for each queued
        // entry it finds.
        View view = holder.itemView;
        ViewCompat.animate(view).cancel();

        int index;
        int inner;
        for(index = this.pendingMoves.size() - 1; index >= 0; --index) {
            MoveInfo move = this.pendingMoves.get(index);
            if(move.holder == holder) {
                ViewCompat.setTranslationY(view, 0.0F);
                ViewCompat.setTranslationX(view, 0.0F);
                this.dispatchAnimationFinished(holder);
                this.pendingMoves.remove(index);
            }
        }

        this.clearChangesFor(this.pendingChanges, holder);
        // A holder from animateAdd is set back to alpha 1 here.
        if(this.pendingAdditions.remove(holder)) {
            resetAddedView(holder);
            this.dispatchAnimationFinished(holder);
        }

        // A holder from animateRemove, which was preset to alpha 0, is also restored to 1.
        if(this.pendingRemovals.remove(holder)) {
            this.resetRemovedView(holder);
            this.dispatchAnimationFinished(holder);
        }

        for(index = this.changeBatches.size() - 1; index >= 0; --index) {
            List<ChangeInfo> changes = this.changeBatches.get(index);
            this.clearChangesFor(changes, holder);
            if(changes.isEmpty()) {
                this.changeBatches.remove(index);
            }
        }

        for(index = this.moveBatches.size() - 1; index >= 0; --index) {
            List<MoveInfo> moves = this.moveBatches.get(index);

            for(inner = moves.size() - 1; inner >= 0; --inner) {
                MoveInfo move = moves.get(inner);
                if(move.holder == holder) {
                    resetMovedView(holder);
                    this.dispatchAnimationFinished(holder);
                    moves.remove(inner);
                    if(moves.isEmpty()) {
                        this.moveBatches.remove(index);
                    }
                    // Only the first matching move in each batch is ended before the loop goes on
                    // to the next batch.
                    break;
                }
            }
        }

        for(index = this.additionBatches.size() - 1; index >= 0; --index) {
            List<RecyclerView.ViewHolder> holders = this.additionBatches.get(index);
            if(holders.remove(holder)) {
                this.resetRemovedView(holder);
                this.dispatchAnimationFinished(holder);
                if(holders.isEmpty()) {
                    this.additionBatches.remove(index);
                }
            }
        }

        // The running lists are cleared last, so dispatchIfDone sees the final state.
        this.removeAnimations.remove(holder);
        this.addAnimations.remove(holder);
        this.changeAnimations.remove(holder);
        this.moveAnimations.remove(holder);
        this.dispatchIfDone();
    }

    @Override
    public final void endAnimations() {
        // Jumps everything to its final state. Pending work comes first, with each holder reported
        // finished. Then, only while isRunning, the batches and running animations are ended,
        // followed by one dispatchAnimationsFinished.
        int count = this.pendingMoves.size();

        int index;
        int inner;
        MoveInfo move;
        View view;
        for(index = count - 1; index >= 0; --index) {
            move = this.pendingMoves.get(index);
            view = move.holder.itemView;
            ViewCompat.setTranslationY(view, 0.0F);
            ViewCompat.setTranslationX(view, 0.0F);
            this.dispatchAnimationFinished(move.holder);
            this.pendingMoves.remove(index);
        }

        for(index = this.pendingAdditions.size() - 1; index >= 0; --index) {
            // Holders from animateAdd are only reported finished here; their alpha is not touched.
            this.dispatchAnimationFinished(this.pendingAdditions.get(index));
            this.pendingAdditions.remove(index);
        }

        for(index = this.pendingRemovals.size() - 1; index >= 0; --index) {
            RecyclerView.ViewHolder holder = this.pendingRemovals.get(index);
            ViewCompat.setAlpha(holder.itemView, 1.0F);
            this.dispatchAnimationFinished(holder);
            this.pendingRemovals.remove(index);
        }

        for(index = this.pendingChanges.size() - 1; index >= 0; --index) {
            this.endChangeAnimation(this.pendingChanges.get(index));
        }

        // Cleared after the loop because endChangeAnimation only nulls the sides and leaves the
        // entries in the list.
        this.pendingChanges.clear();
        // If nothing is still running once the pending lists are handled, no finish is dispatched
        // from here.
        if(this.isRunning()) {
            for(index = this.moveBatches.size() - 1; index >= 0; --index) {
                ArrayList<MoveInfo> moves = this.moveBatches.get(index);

                for(inner = moves.size() - 1; inner >= 0; --inner) {
                    move = moves.get(inner);
                    view = move.holder.itemView;
                    ViewCompat.setTranslationY(view, 0.0F);
                    ViewCompat.setTranslationX(view, 0.0F);
                    this.dispatchAnimationFinished(move.holder);
                    moves.remove(inner);
                    if(moves.isEmpty()) {
                        this.moveBatches.remove(moves);
                    }
                }
            }

            for(index = this.additionBatches.size() - 1; index >= 0; --index) {
                ArrayList<RecyclerView.ViewHolder> holders = this.additionBatches.get(index);

                for(inner = holders.size() - 1; inner >= 0; --inner) {
                    RecyclerView.ViewHolder holder = holders.get(inner);
                    ViewCompat.setAlpha(holder.itemView, 1.0F);
                    this.dispatchAnimationFinished(holder);
                    holders.remove(inner);
                    if(holders.isEmpty()) {
                        this.additionBatches.remove(holders);
                    }
                }
            }

            for(index = this.changeBatches.size() - 1; index >= 0; --index) {
                ArrayList<ChangeInfo> changes = this.changeBatches.get(index);

                for(inner = changes.size() - 1; inner >= 0; --inner) {
                    this.endChangeAnimation(changes.get(inner));
                    if(changes.isEmpty()) {
                        this.changeBatches.remove(changes);
                    }
                }
            }

            // The started view animations are canceled only after the batches have been emptied.
            cancelAll(this.removeAnimations);
            cancelAll(this.moveAnimations);
            cancelAll(this.addAnimations);
            cancelAll(this.changeAnimations);
            this.dispatchAnimationsFinished();
        }

    }

    @Override
    public final boolean isRunning() {
        // True while any of the eleven lists holds an entry, including batches still waiting on a
        // posted delay.
        return !this.pendingRemovals.isEmpty() || !this.pendingChanges.isEmpty() || !this.pendingMoves.isEmpty() || !this.pendingAdditions.isEmpty() || !this.moveAnimations.isEmpty() || !this.removeAnimations.isEmpty() || !this.addAnimations.isEmpty() || !this.changeAnimations.isEmpty() || !this.moveBatches.isEmpty() || !this.additionBatches.isEmpty() || !this.changeBatches.isEmpty();
    }
}
