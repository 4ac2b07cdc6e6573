/*
 * Runnable that switches the video layout to another article, but only when the layout has a
 * listener. It resets the article's progress, installs the article, restarts the player and marks
 * the article as switched. Then it shows a short toast with the new title.
 */
package unnamed;

import android.widget.Toast;

import com.opera.android.dashboard.newsfeed.data.Article;
import com.opera.android.dashboard.newsfeed.video.YoutubeFrameLayout;

public final class ArticleToastTask implements Runnable {
    final YoutubeFrameLayout layout;
    final Article article;

    public ArticleToastTask(YoutubeFrameLayout layout, Article article) {
        super();
        this.layout = layout;
        this.article = article;
    }

    @Override
    public final void run() {
        if (YoutubeFrameLayout.getListener(layout) == null) {
            return;
        }
        YoutubeFrameLayout.resetArticleProgress(article);
        YoutubeFrameLayout.setArticle(layout, article);
        YoutubeFrameLayout.restartPlayer(layout);
        // FullScreenHandler reads this flag when the layout leaves full screen and clears it on
        // every call.
        YoutubeFrameLayout.setArticleSwitched(layout, true);
        // The new title fills the string resource's format argument.
        Toast.makeText(YoutubeFrameLayout.getContainer(layout).getContext(), YoutubeFrameLayout.getContainer(layout).getResources().getString(2131297045, new Object[] {
            YoutubeFrameLayout.getArticle(layout).getTitle()
        }), Toast.LENGTH_SHORT).show();
    }
}
