/*
 * Lifecycle hooks YoutubeFragment calls; VideoPlayerController implements them to drop stale
 * references.
 */
package unnamed;

public interface PlayerFragmentCallback {
    void onFragmentHiddenChanged(boolean visible);
    void onViewDestroyed();
    void onFragmentDestroyed();
}
