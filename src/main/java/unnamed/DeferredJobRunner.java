package unnamed;

/**
 * Wraps controller.j() as a Runnable so it can be handed over as a task.
 */
final class DeferredJobRunner implements Runnable {
  DeferredJobRunner(fs controller) {
    this.controller = controller;
  }

  @Override
  public final void run() {
    controller.j();
  }

  private final fs controller;
}
