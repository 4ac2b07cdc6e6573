/*
 * Row view for an ArticleItem, used for CommentFeedAdapter view types 1 and 2. Binding installs
 * this holder's update listener on the item, so comment changes the item observes redraw the row
 * through bindViews. Clicks on the content container or the whole row go to the shared
 * ItemActionListener. Recycling cancels any pending avatar load.
 */
package unnamed;

import com.opera.android.R;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;
import java.util.concurrent.TimeUnit;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

final class ArticleViewHolder extends BaseFeedHolder {
    /**
     * One listener per holder; setItem hands it to each newly bound item.
     */
    private OnChangeListener updateListener = new HolderUpdateListener(this);
    private final TextView title;
    private final CircleImageView avatar;
    private final TextView date;
    private final ImageView icon;
    private final RelativeLayout container;
    private final TextView source;
    private final TextView commentCount;
    protected final View itemView;

    @Override
    public void setItem(CommentFeedItem feedItem) {
        super.setItem((ArticleItem) feedItem);
        ((ArticleItem) super.item).updateListener = updateListener;
        bindViews();
    }

    ArticleViewHolder(View itemView) {
        super(itemView);
        title = (TextView) ViewFinder.find(itemView, R.id.np_thread_title);
        avatar = (CircleImageView) ViewFinder.find(itemView, R.id.np_thread_thumbnail);
        date = (TextView) ViewFinder.find(itemView, R.id.np_thread_date);
        icon = (ImageView) ViewFinder.find(itemView, R.id.np_comment_icon);
        container = (RelativeLayout) ViewFinder.find(itemView, R.id.np_thread_content_container);
        source = (TextView) ViewFinder.find(itemView, R.id.np_thread_content);
        commentCount = (TextView) ViewFinder.find(itemView, R.id.np_comment_count_view);
        this.itemView = itemView;
    }

    /**
     * The content container and the row root share one click listener. The handler tells them
     * apart by view id and does nothing for ids it doesn't handle.
     */
    @Override
    public void setListener(ItemActionListener listener) {
        super.setListener(listener);
        ArticleItemClickListener clickListener = new ArticleItemClickListener(this);
        container.setOnClickListener(clickListener);
        itemView.setOnClickListener(clickListener);
    }

    /**
     * Fills every view from the item's source comment. A comment with no user gets an empty name
     * and a null portrait path.
     */
    void bindViews() {
        source.setText(((ArticleItem) super.item).source.getContent());
        title.setText((((ArticleItem) super.item).source.getUser() != null)
                ? ((ArticleItem) super.item).source.getUser().getName() : "");
        // The timestamp is read as seconds and turned into milliseconds for Date, so 1,000 becomes
        // 1,000,000 ms.
        long millis = TimeUnit.SECONDS.toMillis(((ArticleItem) super.item).source.getTimestamp());
        date.setText(NewsFeedUtils.formatDate(new Date(millis)));
        Context context = itemView.getContext();
        // The default avatar is both placeholder and error image, so a missing or failed portrait
        // shows the same picture.
        Drawable errorDrawable = ResourceDrawables.getDrawable(context, R.drawable.np_author_default_avatar);
        Picasso imageLoader = AppInfo.getImageLoader();
        RequestCreator imageRequestBuilder = imageLoader.load((((ArticleItem) super.item).source.getUser() != null)
                ? ((ArticleItem) super.item).source.getUser().getPortrait() : null);
        // noFade skips Picasso's fade-in, and fit() scales the image to the avatar view's measured
        // size.
        imageRequestBuilder.noFade();
        imageRequestBuilder.fit()
                .placeholder(errorDrawable)
                .error(errorDrawable).into(avatar, null);

        // A liked comment uses the highlight color for both the count text and the tinted like
        // icon; otherwise both use the normal color.
        int textColor = ((ArticleItem) super.item).source.isLiked() ? R.color.np_article_iconhighlight : R.color.np_article_iconnormal;
        commentCount.setTextColor(AppInfo.getColor(itemView.getContext().getResources(), textColor));

        VectorDrawableCompat iconRight = VectorDrawableCompat.create(itemView.getContext().getResources(), R.drawable.np_like_, null);
        DrawableUtils.tintDrawableColor(iconRight, AppInfo.getColor(
                itemView.getContext().getResources(), textColor));
        icon.setImageDrawable(iconRight);

        // The view named commentCount shows the like number. It is hidden at zero and otherwise
        // shown formatted by NewsFeedUtils.
        if (((ArticleItem) super.item).source.getLikeNum() == 0)
            commentCount.setVisibility(View.GONE);
        else {
            commentCount.setVisibility(View.VISIBLE);
            this.commentCount.setText(NewsFeedUtils.formatCount(((ArticleItem) super.item).source.getLikeNum()));
        }
    }

    @Override
    public void recycle() {
        // Cancelling stops a slow avatar load from drawing into this view after it is rebound to
        // another item.
        AppInfo.getImageLoader().cancelRequest(this.avatar);
    }
}
