/*
 * Adapts a Runnable to Listener<Void>: each onEvent call ignores the value and calls run().
 */
package unnamed;

public abstract class RunnableListener implements Listener<Void>, Runnable {
    @Override
    public final void onEvent(Void value) {
        this.run();
    }
}
