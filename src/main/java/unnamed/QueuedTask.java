package unnamed;

/** A task with an order number deciding when it may run. */
public final class QueuedTask {
  /**
   * order is compared with the queue's counter, and task is posted once order falls below it.
   */
  public QueuedTask(OrderedTaskQueue queue, int order, Runnable task) {
    this.owner = queue;
    this.order = order;
    this.task = task;
  }

  final OrderedTaskQueue owner;
  final int order;
  final Runnable task;
}
