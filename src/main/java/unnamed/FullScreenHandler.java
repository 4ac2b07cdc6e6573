/*
 * Reacts to the video layout entering or leaving full screen. It stores the new mode and logs a
 * full_screen analytics event on entry. It then forwards the change to the layout's event
 * listener, together with whether the article was switched while in full screen. The switched flag
 * is cleared on every call, so each switch is reported once.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;
import com.opera.android.dashboard.newsfeed.video.YoutubeFrameLayout;

public final class FullScreenHandler implements FullScreenListener {
    final YoutubeFrameLayout layout;

    public FullScreenHandler(YoutubeFrameLayout layout) {
        super();
        this.layout = layout;
    }

    @Override
    public final void onFullScreenChanged(boolean fullScreen) {
        YoutubeFrameLayout.setFullScreen(layout, fullScreen);
        boolean articleSwitched;
        if (fullScreen)
        {
            VideoAnalyticsReporter reporter = YoutubeFrameLayout.getPlayerHolder(layout);
            Article article = YoutubeFrameLayout.getArticle(layout);
            int position = layout.getCurrentPosition();
            TabOpenSource source = YoutubeFrameLayout.getStatContext(layout);
            reporter.report(VideoAnalyticsReporter.buildEvent("full_screen", article.getNewsId(), position, source).build());
            // Entering full screen reports no switch; only leaving reads the flag that
            // ArticleToastTask sets.
            articleSwitched = false;
        } else
        {
            articleSwitched = YoutubeFrameLayout.isArticleSwitched(layout);
        }
        YoutubeFrameLayout.setArticleSwitched(layout, false);
        if (YoutubeFrameLayout.getEventListener(layout) != null)
        {
            YoutubeFrameLayout.getEventListener(layout).onPlaybackChanged(fullScreen, YoutubeFrameLayout.getArticle(layout), articleSwitched);
        }
    }
}
