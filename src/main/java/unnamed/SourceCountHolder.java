/*
 * Article card that adds a legend giving the number of entries in the article's image list. It
 * also keeps the media frame's height tied to the width of the first image slot. The constructor
 * adds one layout-change listener to the media frame, and LayoutHeightUpdater reaches this
 * holder's mediaFrame and imageViews through that listener's owner. The legend text is set on
 * every bind, but its container is visible only when the first entry is animated.
 */
package unnamed;

import com.opera.android.R;
import android.view.View;
import android.widget.TextView;

import com.opera.android.dashboard.newsfeed.data.Article;

import java.util.List;

public final class SourceCountHolder extends ArticleHolder {
    private final View countContainer;
    private final TextView countText;
    final View mediaFrame;

    public SourceCountHolder(View itemView, ArticleCardBinder cardBinder) {
        super(itemView, cardBinder, null);
        countContainer = ViewFinder.findView(itemView, R.id.legend_layout);
        countText = (TextView) ViewFinder.findView(itemView, R.id.legend);
        mediaFrame = ViewFinder.findView(this.itemView, R.id.media_frame);
        mediaFrame.addOnLayoutChangeListener(new LayoutChangeListener(this));
    }

    @Override
    public final void bindSection(ImpressionTracker card) {
        super.bindSection(card);
        Article article = ((ArticleWrapper) card.source).article;
        List<MediaInfo> imageList = article.getImageList();
        int sourceCount = imageList.size();
        String legend = countText.getResources().getString(R.string.feed_source_count, sourceCount);
        countText.setText(legend);
        // The size and null checks come before entry 0 is read. For example, an empty list gives a
        // count of 0 and hides the container.
        boolean containsGif = sourceCount > 0 && imageList.get(0) != null && imageList.get(0).isAnimated();
        countContainer.setVisibility(containsGif ? View.VISIBLE : View.GONE);
    }
}
