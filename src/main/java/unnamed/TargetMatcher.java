/*
 * Tells whether a controller is the very instance stored in target, compared by reference; null
 * never matches, even when target is null.
 */
package unnamed;

public final class TargetMatcher {
    VideoPlayerController target;

    public final boolean isTarget(VideoPlayerController ifullscreeneverywherecontainer) {
        boolean flag;
        if (ifullscreeneverywherecontainer != null)
            flag = ifullscreeneverywherecontainer == target;
        else
            flag = false;

        return flag;
    }
}
