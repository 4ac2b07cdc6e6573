package unnamed;

import java.util.Comparator;

/** Comparator for comparing two QueuedTask objects based on their order numbers. */
final class SequenceComparator implements Comparator {
  private SequenceComparator(OrderedTaskQueue queue) {
    this.queue = queue;
  }

  SequenceComparator(OrderedTaskQueue queue, byte i) {
    this(queue);
  }

  @Override
  public final int compare(Object lhs, Object rhs) {
    QueuedTask a = (QueuedTask) lhs;
    QueuedTask b = (QueuedTask) rhs;
    // Ascending by order, so the task with the smallest order sits at the head of the queue.
    return a.order - b.order;
  }

  final OrderedTaskQueue queue;
}
