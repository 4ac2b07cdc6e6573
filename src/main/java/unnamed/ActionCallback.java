/*
 * Callback with one action method, onAction, taking no arguments and returning nothing.
 */
package unnamed;

public interface ActionCallback {
    void onAction();
}
