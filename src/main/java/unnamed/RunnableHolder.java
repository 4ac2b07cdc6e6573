/*
 * Holder for one Runnable, which the no-argument constructor leaves null.
 */
package unnamed;

public class RunnableHolder {
    public final Runnable action;

    public RunnableHolder() {
        this(null);
    }

    public RunnableHolder(final Runnable action) {
        this.action = action;
    }
}
