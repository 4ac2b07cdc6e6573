package unnamed;

/**
 * Simple callback notification interface for a string array.
 */
public interface StringArrayCallback {

    /**
     * Receives the finished array in a single call.
     */
    void onStringsReady(String[] urls);
}
