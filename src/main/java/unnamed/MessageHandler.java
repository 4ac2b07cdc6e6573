package unnamed;

/**
 * Handles a pushed content entry read from the given stream.
 */
public interface MessageHandler {
    /**
     * AppboyStateHandler reports true on success and false when reading fails.
     */
    void handle(int i, PushInputStream pushInputStream, Listener<Boolean> booleanCallback);
}
