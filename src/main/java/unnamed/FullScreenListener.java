package unnamed;

/**
 * Told by the inline player when it enters or leaves full screen.
 */
public interface FullScreenListener {
    void onFullScreenChanged(boolean fullScreen);
}
