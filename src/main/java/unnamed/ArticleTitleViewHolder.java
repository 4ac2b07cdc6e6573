/*
 * Binds a row whose single text view shows the article's source name, hiding that view when the
 * name is null or empty.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public final class ArticleTitleViewHolder extends ArticleHolder {

    private final TextView titleText;

    public ArticleTitleViewHolder(View itemView) {
        super(itemView, null, null);

        titleText = ((TextView) itemView.findViewById(2131493896));
    }

    @Override
    public final void bindSection(ImpressionTracker impressionTracker) {
        super.bindSection(impressionTracker);
        // Assumes the tracker's source is an ArticleWrapper.
        String sourceName = ((ArticleWrapper) impressionTracker.source).article.getSourceName();
        if (!TextUtils.isEmpty(sourceName)) {
            titleText.setText(sourceName);
            titleText.setVisibility(View.VISIBLE);
            return;
        }

        // GONE clears a name left visible by an earlier bind of this recycled holder.
        titleText.setVisibility(View.GONE);
    }
}
