package unnamed;

import android.support.v4.app.FragmentManager;

/**
 * A Runnable that pops the owner's back stack when it runs.
 */
final class RefreshRunner implements Runnable {
  RefreshRunner(FragmentManager owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    owner.popBackStackImmediate();
  }

  private final FragmentManager owner;
}
