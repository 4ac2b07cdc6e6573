/*
 * Article card whose media area is a FeedVideoLayout instead of image views. bindImages releases
 * the previous video and prepares the one from the first image-list entry, and clearImages
 * releases it. Playback follows visibility: the video plays in onVisible and pauses in onHidden.
 * The layout reports mute changes back through setMuted, which tells the section only about the
 * first change and logs a click on each mute.
 */
package unnamed;

import com.opera.android.R;
import android.view.View;

import com.opera.android.dashboard.newsfeed.data.Article;
import com.opera.android.dashboard.newsfeed.gif.FeedVideoLayout;

/**
 * Feed card holder for articles with animated content.
 */
public final class ArticleVideoHolder extends ArticleHolder implements PlaybackControls
{
    private final FeedVideoLayout videoLayout;

    public ArticleVideoHolder(View itemView, ArticleCardBinder cardBinder)
    {
        // No view cache is passed, so the social and activity count views stay unbound on this
        // card.
        super(itemView, cardBinder, null);
        videoLayout = (FeedVideoLayout) ViewFinder.findView(itemView, R.id.video_layout);

        // Registering this holder as the listener is what lets the layout call setMuted.
        videoLayout.listener = this;
        videoLayout.autoPlay = true;
        videoLayout.setVideoClickable(true);
    }

    @Override
    public final void bindSection(ImpressionTracker card)
    {
        super.bindSection(card);
        // setOnClickListener in the base bind makes the card clickable, and this undoes that after
        // the base bind runs.
        itemView.setClickable(false);
    }

    @Override
    public final void onVisible()
    {
        super.onVisible();
        videoLayout.play();
    }

    @Override
    public final void onHidden()
    {
        super.onHidden();
        videoLayout.pause();
    }

    @Override
    protected final void bindImages(Article article)
    {
        // The release comes before the rebind so a recycled holder drops the previous article's
        // video. The image list must have at least one entry, or get(0) throws.
        videoLayout.release();
        MediaInfo mediaInfo = article.getImageList().get(0);
        videoLayout.bindVideo(mediaInfo.getThumbnail(), mediaInfo.getMp4Url(),
                mediaInfo.getWidth(), mediaInfo.getHeight());
        videoLayout.prepare();
    }

    @Override
    protected final void clearImages()
    {
        videoLayout.release();
    }

    @Override
    public final void setMuted(boolean muted)
    {
        ImpressionTracker card = this.section;
        // Only the first change is reported to the section.
        if (!card.playbackReported)
        {
            // The flag is stored on the ImpressionTracker rather than on the holder, so it
            // persists across rebinds of the same card.
            card.playbackReported = true;
            BaseFeedProvider newsSection = card.source.getSection();
            if (newsSection != null)
            {
                newsSection.onToggle(card.source, muted);
            }
        }
        // Only muting is logged as a click, and unmuting is not.
        if (muted)
        {
            NewsEventLogger.getInstance().logClick(this.section, getPosition());
        }
    }

    @Override
    public final void pause() {}

    @Override
    public final void play() {}
}
