/*
 * Counts finished row animations for one ItemAnimation.animateAll call. A single instance is
 * shared by every row in that call.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

final class CompletionCounter implements Runnable {
    final ItemAnimation owner;
    final AtomicInteger pending;
    final OnAnimationsDone callback;

    CompletionCounter(ItemAnimation owner, AtomicInteger pending, OnAnimationsDone callback) {
        this.owner = owner;
        this.pending = pending;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Each run decrements the shared count, and the callback fires once the count reaches zero
        // or below. When no row was animated, animateAll runs this once on a count of 0, which
        // drops it to -1 and still fires the callback.
        if (this.pending.decrementAndGet() <= 0 && this.callback != null) {
            this.callback.onComplete(this.owner.items);
        }
    }
}
