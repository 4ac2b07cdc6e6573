package unnamed;

/**
 * Notified with the new integer value after it changes.
 */
public interface ValueCallback2 {

    void onValueChanged(int newValue);
}
