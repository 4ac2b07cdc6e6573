/*
 * Receives a tab entry's attach and detach, animation start, frame and end, and page change
 * events, and supplies page providers by URI.
 */
package unnamed;

import android.net.Uri;

public interface TabObserver {
    PageProvider getProvider(Uri uri);

    void onTabAttached(Tab2 tab);

    void onAnimationFrame(Tab2 tab, int animation, float currentValue,
                          int tabIndexFrom, int tabIndexTo);
    void onTabDetached(Tab2 tab);
    void onAnimationStart(Tab2 tab);
    void onAnimationEnd(Tab2 tab);
    void onPageChanged(Tab2 tab);
}
