package unnamed;

import android.support.v4.app.FragmentManager;

/**
 * Wraps controller.executePendingTransactions() as a Runnable so it can be handed over as a task.
 */
final class DeferredJobRunner implements Runnable {
  DeferredJobRunner(FragmentManager controller) {
    this.controller = controller;
  }

  @Override
  public final void run() {
    controller.executePendingTransactions();
  }

  private final FragmentManager controller;
}
