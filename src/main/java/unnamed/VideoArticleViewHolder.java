/*
 * A video feed card that hosts a YouTube player layout with its title, channel, time and controls.
 * Binding resets the card, picks the content type, and binds the player layout with a state
 * listener and an event forwarder. It also sets up sharing on the details view. Taps and player
 * visibility changes bring the controls to full alpha. While the player reports the controls
 * visible, a delayed task fades them, and each new show restarts that timer.
 */
package unnamed;

import com.opera.android.R;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.opera.android.dashboard.newsfeed.data.Article;
import com.opera.android.dashboard.newsfeed.video.YoutubeFrameLayout;
import android.support.v4.app.FragmentManager;

public class VideoArticleViewHolder extends NewsCardViewHolder implements View.OnClickListener,
        VisibilityCallback {
    private static final String TAG = VideoArticleViewHolder.class.getSimpleName();

    private final NextArticleFinder nextArticleFinder;
    private final FragmentManager fragmentManager;
    final ViewCallback viewCallback;
    /**
     * Adapter-level listener that VideoEventForwarder passes playback changes on to.
     */
    final PlaybackCallback relatedListener;
    private ArticleCardBinder actionListener;
    final VideoAnalyticsReporter shareTracker;
    final YoutubeFrameLayout playerLayout;
    private final View detailsView;
    private final TextView channelView;
    private final TextView timeView;
    private final TextView titleView;
    // Hide controls after 3 seconds.
    private final Runnable hideControlsTask = new HideControlsRunnable(this);
    /**
     * Alpha-only fader for the player UI, title and toolbar; built with hideWhenTransparent false,
     * so these views are never set GONE.
     */
    final ViewFader controlsFader;
    /**
     * Fader for the related status view; unlike the controls fader, it sets that view GONE when
     * faded to zero.
     */
    final ViewFader relatedFader;
    /**
     * Set by VideoStateListener from the player's controls callback; it gates the auto-hide in
     * showControls and HideControlsRunnable.
     */
    boolean controlsVisible;
    boolean relatedShown;
    /**
     * Null after reset until the next bind; VideoShareClickListener does nothing while it is null.
     */
    Article article;
    /**
     * RelatedArticle for selected videos, which ArticleLoadCallback adds, and VideoDetail
     * otherwise; passed to the player layout and to share analytics.
     */
    TabOpenSource contentType;

    public VideoArticleViewHolder(View root, ArticleCardBinder actionListener, Toolbar toolbar,
                                  NextArticleFinder nextArticleFinder, FragmentManager fragmentManager,
                                  ViewCallback viewCallback, PlaybackCallback relatedListener) {
        super(root);
        this.actionListener = actionListener;
        // The binder gets the views before this constructor looks up its own; it is later told to
        // bind and clear each article.
        this.actionListener.bindViews(this);

        this.titleView = (TextView) ViewFinder.find(root, R.id.title);
        this.playerLayout = (YoutubeFrameLayout) ViewFinder.find(root, R.id.video_player);
        this.channelView = (TextView) ViewFinder.find(root, R.id.channel_title);
        this.timeView = (TextView) ViewFinder.find(root, R.id.create_time);
        this.detailsView = ViewFinder.find(root, R.id.video_details);

        // Tapping the card brings the controls back; VideoStateListener makes the card clickable
        // only while the player view is visible.
        root.setOnClickListener(this);

        this.nextArticleFinder = nextArticleFinder;
        this.fragmentManager = fragmentManager;
        this.viewCallback = viewCallback;
        this.relatedListener = relatedListener;
        this.shareTracker = new VideoAnalyticsReporter(AppServices.getAnalytics());
        this.controlsFader = new ViewFader(false, ViewFinder.find(root, R.id.player_ui),
                ViewFinder.find(root, R.id.title), toolbar);
        this.relatedFader = new ViewFader(true, ViewFinder.find(root, R.id.related_status));
    }

    @Override
    public void onClick(View v) {
        showControls(800);
    }

    @Override
    public final void onCurrentShown() {
        playerLayout.startPlayback(true, true);
    }

    @Override
    public final void onCurrentHidden() {
        playerLayout.updatePlayback(true, true, false);
    }

    @Override
    public final void bindArticle(Article article) {
        // Reset first, so no hide task, running fade or player state from the previous article
        // carries over.
        reset();
        this.article = article;
        // Example: a video from the related page was marked selected when loaded, so it reports as
        // RelatedArticle.
        contentType = article.getVideoInfo().isSelected() ? TabOpenSource.RelatedArticle : TabOpenSource.VideoDetail;
        if (actionListener != null) {
            actionListener.bindArticle(article);
        }
        this.playerLayout.bind(article, channelView, timeView, contentType,
                fragmentManager, true, new VideoStateListener(this),
                new VideoEventForwarder(this), nextArticleFinder);
        this.titleView.setText(article.getTitle());
        // A duration of 0 applies at once: alpha 1, and the related status view is set VISIBLE.
        this.relatedFader.animateTo(true, 0, 1.0f);
        // Shown instantly; no hide is scheduled, since reset cleared controlsVisible.
        showControls(0);
        // A new listener per bind captures this article for the share report flag.
        detailsView.setOnClickListener(new VideoShareClickListener(this, article));
    }

    @Override
    public final void onVisible() {
        YoutubeFrameLayout.onPause();
    }

    @Override
    public final void onHidden() {
        playerLayout.onHidden();
    }

    @Override
    public final void onRecycled() {
        // Recycling clears the state left from the bind, as VideoViewHolder's clearImages does.
        reset();
    }

    /**
     * Fades the controls to full alpha over duration ms, or at once for 0; the hide timer restarts
     * only when the player already reports its controls visible.
     */
    final void showControls(int duration) {
        controlsFader.animateTo(true, duration, 1.0f);
        if (controlsVisible) {
            scheduleHide();
        }
    }

    final void cancelHide() {
        itemView.removeCallbacks(hideControlsTask);
    }

    /**
     * Removing first keeps at most one hide pending, so each call restarts the three-second wait.
     */
    final void scheduleHide() {
        itemView.removeCallbacks(hideControlsTask);
        itemView.postDelayed(hideControlsTask, 3000);
    }

    /**
     * Shared by bind and recycle; clearing controlsVisible means showControls schedules no hide
     * until the player reports its controls again.
     */
    private void reset() {
        cancelHide();
        if (actionListener != null) {
            actionListener.clearImages();
        }
        playerLayout.reset();
        controlsFader.cancelAnimation();
        controlsVisible = false;
        article = null;
    }
}
