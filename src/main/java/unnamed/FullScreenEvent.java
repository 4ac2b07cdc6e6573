/*
 * Reports a full-screen playback event, passing the article, duration and time unit to
 * PlaybackEvent with the FULL_SCREEN action.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;

import java.util.concurrent.TimeUnit;

public class FullScreenEvent extends PlaybackEvent {
    public FullScreenEvent() {
        super(EventAction.FULL_SCREEN);
    }

    public FullScreenEvent(Article article, int duration, TimeUnit unit) {
        super(EventAction.FULL_SCREEN, article, duration, unit);
    }
}
