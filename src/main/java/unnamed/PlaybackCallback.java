/*
 * Called by FullScreenHandler with the full-screen flag, the current article and the
 * article-switched flag.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;

public interface PlaybackCallback {
    void onPlaybackChanged(boolean isPlaying, Article currentArticle, boolean wasPlaying);
}
