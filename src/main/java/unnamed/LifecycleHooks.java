/*
 * Gives no-op onStart, onStop and onClear methods that subclasses may override.
 */
package unnamed;

public class LifecycleHooks {
    public void onStart() {
    }

    public void onStop() {
    }

    public void onClear() {
    }
}
