package unnamed;

/**
 * A Runnable that calls owner.a(-1, 0) when it runs.
 */
final class RefreshRunner implements Runnable {
  RefreshRunner(fs owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    fo host = owner.o;
    owner.a(-1, 0);
  }

  private final fs owner;
}
