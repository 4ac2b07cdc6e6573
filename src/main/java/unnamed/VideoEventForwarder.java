/*
 * Passes a card's playback changes to the adapter's listener. It first notes whether related
 * content shows and pins the card against recycling while playing; VideoStateListener later unpins
 * it.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;

final class VideoEventForwarder implements PlaybackCallback {
    final VideoArticleViewHolder holder;

    VideoEventForwarder(VideoArticleViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onPlaybackChanged(boolean playing, Article relatedArticle, boolean userInteracted) {
        holder.relatedShown = playing;
        // RecyclerView counts setIsRecyclable calls, so this check keeps the pin from stacking.
        if (playing && holder.isRecyclable()) {
            holder.setIsRecyclable(false);
        }
        holder.relatedListener.onPlaybackChanged(playing, relatedArticle, userInteracted);
    }
}
