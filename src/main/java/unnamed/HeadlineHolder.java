package unnamed;

import android.view.View;

/**
 * Headline card: the section's articles in a horizontal list (source is a HeadlineArticleItem).
 */
public final class HeadlineHolder extends ArticleCardHolder {
    public HeadlineHolder(View view) {
        super(view);
    }
}
