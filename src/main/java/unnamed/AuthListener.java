/*
 * Both callbacks do nothing by default, so subclasses override only those they use.
 */
package unnamed;

public abstract class AuthListener {
    public void onResult(boolean success) {
    }

    public void onResultWithMessage(boolean success, String message) {
    }
}
