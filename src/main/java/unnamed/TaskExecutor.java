/*
 * Accepts a Runnable through requestHide and offers a flush call.
 */
package unnamed;

public interface TaskExecutor {
    void requestHide(Runnable task);
    void flush();
}
