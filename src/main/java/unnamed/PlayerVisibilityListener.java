/*
 * Receives requests to show or hide the video player, with or without animation.
 */
package unnamed;

public interface PlayerVisibilityListener {
    void onVisibilityChanged(boolean visible);

    void onVisibilityChangedWithAnimation(boolean visible, boolean animated);
}
