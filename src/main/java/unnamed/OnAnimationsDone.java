/*
 * Callback fired once by ItemAnimation.animateAll after all of its row animations end, receiving
 * the animation's rows.
 */
package unnamed;

import java.util.List;

interface OnAnimationsDone {
    void onComplete(List<BookmarkListItem> list);
}
