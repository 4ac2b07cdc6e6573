/*
 * Callback with no arguments and no result, used to signal completion.
 */
package unnamed;

public interface DoneCallback {
    void run();
}
