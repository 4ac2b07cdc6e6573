/*
 * Article holder that also shows the article's source logo in its source_icon view and clears that
 * image on refresh. The bound section's source must be an ArticleWrapper.
 */
package unnamed;

import com.opera.android.R;
import android.view.View;
import android.widget.ImageView;

public final class SingleImageViewHolder extends ArticleHolder {
    private final ImageView image;

    public SingleImageViewHolder(View view) {
        super(view, null, null);
        this.image = (ImageView) ViewFinder.findView(view, R.id.source_icon);
    }

    @Override
    public final void bindSection(ImpressionTracker sectionBinder) {
        super.bindSection(sectionBinder);
        NewsFeedUtils.loadImage(this.image, ((ArticleWrapper) sectionBinder.source).article.getLogoUrl(), ImageOptions.DEFAULT);
    }

    @Override
    public final void onRefresh() {
        super.onRefresh();
        // Cleared after the base refresh so a reused holder does not keep the old logo.
        NewsFeedUtils.clearImage(this.image);
    }
}
