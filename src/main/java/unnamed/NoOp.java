/*
 * Shared Runnable that does nothing; NO_OP is its only instance.
 */
package unnamed;

public final class NoOp implements Runnable {
    private NoOp() {
    }
    @Override
    public final void run() {
    }

    public static final Runnable NO_OP = new NoOp();
}
