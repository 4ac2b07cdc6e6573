/*
 * Article holder whose media is an embedded video player view. bindImages binds the article and
 * the title and source views to the player, with a tab-open source chosen by feed. clearImages
 * resets the player. Visibility callbacks relay to the player: becoming current starts playback,
 * leaving updates it, and hiding forwards onHidden. A click runs the base handling and then
 * releases the player.
 */
package unnamed;

import com.opera.android.R;
import android.view.View;
import android.widget.TextView;

import com.opera.android.dashboard.newsfeed.data.Article;
import com.opera.android.dashboard.newsfeed.video.YoutubeFrameLayout;
import android.support.v7.app.AppCompatActivity;

public final class VideoViewHolder extends ArticleHolder implements VisibilityCallback {
    private final YoutubeFrameLayout player;
    private final TextView titleView;
    private final TextView sourceView;

    public VideoViewHolder(View view, ArticleCardBinder articleCardBinder) {
        super(view, articleCardBinder, null);
        this.player = (YoutubeFrameLayout) ViewFinder.findView(view, R.id.video_view);
        this.titleView = (TextView) ViewFinder.findView(view, R.id.video_title);
        this.sourceView = (TextView) ViewFinder.findView(view, R.id.source);
    }

    @Override
    protected final void bindImages(Article article) {
        TabOpenSource tabOpenSource;
        // The home feed key maps to HomeFeed; every other feed key maps to ChannelFeed.
        FeedKey feedKey = this.section.source.getSection().getSection();
        if (FeedConfig.HOME_FEED.equals(feedKey)) {
            tabOpenSource = TabOpenSource.HomeFeed;
        } else {
            tabOpenSource = TabOpenSource.ChannelFeed;
        }
        // The container's context must be an AppCompatActivity, otherwise the cast throws.
        // The player receives its support fragment manager.
        this.player.bind(article, this.sourceView, this.titleView, tabOpenSource, ((AppCompatActivity) this.itemView.getContext()).getSupportFragmentManager(), false, null, null, null);
    }

    @Override
    protected final void clearImages() {
        this.player.reset();
    }

    @Override
    public final void onVisible() {
        super.onVisible();
        // Called on the class rather than on this holder's player instance.
        YoutubeFrameLayout.onPause();
    }

    @Override
    public final void onHidden() {
        super.onHidden();
        this.player.onHidden();
    }

    @Override
    public final void onCurrentShown() {
        this.player.startPlayback(false, false);
    }

    @Override
    public final void onCurrentHidden() {
        this.player.updatePlayback(false, false, false);
    }

    @Override
    public final void onClick(View view) {
        super.onClick(view);
        // Released after the base click handling has run.
        this.player.releasePlayer();
    }
}
