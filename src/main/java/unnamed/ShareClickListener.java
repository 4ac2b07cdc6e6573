/*
 * Click handler for an article's actions area. It builds a report menu from the article's entry
 * id, source name and category, wraps the menu in a dimmed popup anchored to the clicked view's
 * bounds, and posts the popup on the event bus.
 */
package unnamed;

import android.view.View;

import com.opera.android.dashboard.newsfeed.data.Article;

final class ShareClickListener implements View.OnClickListener {
    final ArticleHolder holder;
    final Article article;

    ShareClickListener(ArticleHolder holder, Article article) {
        this.holder = holder;
        this.article = article;
    }

    @Override
    public final void onClick(View v) {
        DimmedFragmentPopup shareDialog =
                DimmedFragmentPopup.create(v.getContext(), ReportMenuFragment.newInstance(article.getNewsEntryId(), article.getSourceName(), article.getCategory()));
        shareDialog.setAnchor(new ViewBoundsProvider(this, v));
        EventBus.post(new ProviderHolder(shareDialog));
    }
}
