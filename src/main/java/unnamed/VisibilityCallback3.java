package unnamed;

/**
 * The player calls the animated variant when playback starts or stops.
 */
public interface VisibilityCallback3 {
    void onVisibilityChanged(boolean visible);

    void onVisibilityChangedWithAnimation(boolean visible, boolean animated);
}
