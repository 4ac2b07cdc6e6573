package unnamed;

/**
 * Two callbacks without arguments, one signalling start and one signalling stop.
 */
public interface OmniStateCallbacks {
    void onStart2();

    void onStop2();
}
