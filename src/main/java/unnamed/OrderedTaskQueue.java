package unnamed;

import com.opera.android.tabs.tabmenu.TabSelector;

import java.util.PriorityQueue;

/** An ordered queue of tasks that are posted to the selector once their turn has come. */
public final class OrderedTaskQueue {
  private OrderedTaskQueue(TabSelector selector) {
    this.selector = selector;
    this.lock = new Object();
    // The comparator makes this a min-heap by order, so peek always yields the lowest-ordered
    // task. The initial capacity of 1 grows as needed.
    this.queue = new PriorityQueue<QueuedTask>(1, new SequenceComparator(this, (byte) 0));
  }

  /**
   * The byte argument is ignored.
   */
  public OrderedTaskQueue(TabSelector selector, byte i) {
    this(selector);
  }

  /**
   * Advance to consume the next set of events, dispatching them if
   * the event is now eligible for dispatch.
   * <p>
   * Called from the GL thread.
   */
  public final void advance() {
    synchronized (lock) {
      // Increment first. If counter becomes 5, tasks of order 4 or lower are posted on this call.
      // Tasks with equal order leave in no guaranteed relative order.
      counter++;
      while (!queue.isEmpty() && queue.peek().order < counter) {
        selector.post(queue.poll().task);
      }
    }
  }

  final TabSelector selector;

  /** Lock protecting access to the queue and allowing for synchronization. */
  public final Object lock;

  /** The queue of pending tasks to run in order. */
  public PriorityQueue<QueuedTask> queue;

  /** Tasks with an order below this value are dispatched. */
  public int counter;
}
