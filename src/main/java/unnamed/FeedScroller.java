/*
 * Contract for a timed scroll animation on a view, with callbacks, start, reset and a progress
 * reading.
 */
package unnamed;

import android.view.View;

public interface FeedScroller {
    void attachView(View view);

    void setDuration(long milliseconds);

    void setListener(FeedScrollerListener listener);

    void setCallback(ScrollerUpdateCallback callback);

    void start();

    void reset();

    float getProgress();
}
