package unnamed;

import android.support.v4.app.FragmentHostCallback;

/**
 * A Runnable that calls owner.a(-1, 0) when it runs.
 */
final class RefreshRunner implements Runnable {
  RefreshRunner(fs owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    FragmentHostCallback host = owner.o;
    owner.a(-1, 0);
  }

  private final fs owner;
}
