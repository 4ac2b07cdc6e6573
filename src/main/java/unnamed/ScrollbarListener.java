package unnamed;

/**
 * Told when a scroll happened, so that scroll bars can be shown again.
 */
public interface ScrollbarListener {
    void awaken();
}
