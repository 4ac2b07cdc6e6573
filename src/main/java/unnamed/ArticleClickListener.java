/*
 * Opens the linked article when a message row is clicked. If the network type is known and the
 * message has both an origin URL and a share URL, it copies the message's news id, entry id, title
 * and both URLs into a new Article marked as "transcoded". It then posts an ArticleViewParams
 * event with the Message tab source on the EventBus.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.opera.android.dashboard.newsfeed.data.Article;

final class ArticleClickListener implements View.OnClickListener {
    final MessageViewHolder holder;

    ArticleClickListener(MessageViewHolder messageViewHolder) {
        holder = messageViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // An UNKNOWN network type ends the click with no effect, and a message missing either URL
        // is ignored the same way.
        if (NewsFeedUtils.getNetworkType() == NetworkType.UNKNOWN) {
        } else if (!TextUtils.isEmpty(holder.message.getOriginUrl()) && !TextUtils.isEmpty(holder.message.getShareUrl())) {
            Article article = new Article();
            article.setNewsId(holder.message.getNewsId());
            article.setNewsEntryId(holder.message.getEntryId());
            article.setOpenType("transcoded");
            article.setOriginalUrl(holder.message.getOriginUrl());
            article.setTitle(holder.message.getTitle());
            article.setShareUrl(holder.message.getShareUrl());
            EventBus.post(new ArticleViewParams(null, article, TabOpenSource.Message, ArticleSourceIds.DEFAULT_SOURCE));
        }
    }
}
