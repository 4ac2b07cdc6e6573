/*
 * Reports a drag during playback, passing the article, duration and time unit to PlaybackEvent
 * with the DRAG action.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;

import java.util.concurrent.TimeUnit;

public class DragEvent extends PlaybackEvent {
    public DragEvent() {
        super(EventAction.DRAG);
    }

    public DragEvent(Article article, int duration, TimeUnit unit) {
        super(EventAction.DRAG, article, duration, unit);
    }
}
