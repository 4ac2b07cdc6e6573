/*
 * Binds an Article to a feed card: the constructor looks up the title, source, actions and image
 * views once, and bindSection fills them on each bind. An optional ArticleCardBinder gets
 * bindViews at construction and bindArticle on each bind. An optional CardViewCache receives the
 * social and activity count views, which are shown or hidden for each article. Clicking the card
 * activates the title, reports the click to the section and logs it, and the actions area, when
 * present, opens a popup through ShareClickListener. onRefresh clears loaded images in this holder
 * and in the card binder, so a recycled holder keeps no old thumbnails.
 */
package unnamed;

import com.opera.android.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.dashboard.newsfeed.data.Article;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class for feed cards that show an Article.
 */
public class ArticleHolder extends BaseCardHolder implements View.OnClickListener {
    private final TextView titleView;
    private final TextView sourceView;
    private final View actionArea;
    /**
     * Image slots that bindImages fills in order. A layout without media_other gets one slot and a
     * layout with it gets three. It is protected so subclasses and helpers such as
     * LayoutHeightUpdater can read the slots.
     */
    protected final List<ImageView> imageViews = new ArrayList<ImageView>();
    private CardViewCache actionBinder;
    private ArticleCardBinder cardBinder;

    public ArticleHolder(View itemView, ArticleCardBinder cardBinder, CardViewCache actionBinder) {
        super(itemView);
        // The card binder binds its views before this holder's own lookups, and bindViews receives
        // this holder so it can search the same itemView.
        if (cardBinder != null) {
            this.cardBinder = cardBinder;
            this.cardBinder.bindViews(this);
        }

        // Fills the view cache with this item's count views and actions view, which bindSection
        // reads again on every bind. Clicks on the actions view go to a ForwardingClickListener
        // built on the cache, and the cache's clickHandler is the listener created here.
        if (actionBinder != null) {
            this.actionBinder = actionBinder;
            CardViewCache binder = this.actionBinder;
            NoOpClickListener clickListener = new NoOpClickListener(this);
            View view = this.itemView;
            binder.socialCountText = (StylingTextView) ViewFinder.findView(view, R.id.social_count);
            binder.activityCountText = (StylingTextView) ViewFinder.findView(view, R.id.activity_count);
            binder.socialCountIcon = (StylingImageView) ViewFinder.findView(view, R.id.social_count_icon);
            binder.activityCountIcon = (StylingImageView) ViewFinder.findView(view, R.id.activity_count_icon);
            binder.actionsView = ViewFinder.findView(view, R.id.actions);
            binder.clickHandler = clickListener;
            binder.actionsView.setOnClickListener(new ForwardingClickListener(binder));
        }
        titleView = (TextView) ViewFinder.findView(itemView, R.id.title);
        sourceView = (TextView) ViewFinder.findView(itemView, R.id.source);
        actionArea = ViewFinder.findView(itemView, R.id.actions);

        // The primary slot is added unconditionally. media_other marks a three-image layout and
        // adds the second and third slots in that order.
        imageViews.add((ImageView) itemView.findViewById(R.id.media));

        View otherImage = itemView.findViewById(R.id.media_other);
        if (otherImage != null) {
            imageViews.add((ImageView) otherImage);
            imageViews.add((ImageView) itemView.findViewById(R.id.media_third));
        }
    }

    private void setTitleActivated(boolean activated) {
        titleView.setActivated(activated);
    }

    @Override
    public void bindSection(ImpressionTracker item) {
        super.bindSection(item);
        // The section's source must be an ArticleWrapper, and any other type throws
        // ClassCastException on this cast.
        final Article article = ((ArticleWrapper) item.source).article;
        titleView.setText(article.getTitle());
        // Pinned articles bind with an activated title, and unpinned ones reset it, which matters
        // for recycled holders.
        setTitleActivated(article.isPinned());
        // sourceView is optional in the layout, and it shows the summary, not a source name.
        if (sourceView != null) {
            sourceView.setText(article.getSummary());
        }
        bindImages(article);

        if (cardBinder != null)
            cardBinder.bindArticle(article);

        if (this.actionBinder != null) {
            CardViewCache binder = this.actionBinder;
            FeedKey feedKey = item.source.getSection().getSection();
            // The count appears only when the info exists and the number is positive. For example,
            // missing activity info or getNum() of 0 hides both the text and the icon. Both
            // branches set visibility because the holder is reused across articles.
            if (article.getActivityInfo() != null && article.getActivityInfo().getNum() > 0) {
                binder.activityCountText.setVisibility(View.VISIBLE);
                binder.activityCountText.setText(String.valueOf(article.getActivityInfo().getNum()));
                binder.activityCountIcon.setVisibility(View.VISIBLE);
            } else {
                binder.activityCountText.setVisibility(View.GONE);
                binder.activityCountIcon.setVisibility(View.GONE);
            }
            if (article.getSocialInfo() != null && article.getSocialInfo().getSharedCount() > 0) {
                binder.socialCountText.setVisibility(View.VISIBLE);
                binder.socialCountText.setText(String.valueOf(article.getSocialInfo().getSharedCount()));
                binder.socialCountIcon.setVisibility(View.VISIBLE);
            } else {
                binder.socialCountText.setVisibility(View.GONE);
                binder.socialCountIcon.setVisibility(View.GONE);
            }
            // Social feeds hide the actions view.
            if (feedKey.type != FeedKind.RECOMMEND && feedKey.type != FeedKind.SOCIAL_TOP
                    && feedKey.type != FeedKind.SOCIAL_LATEST) {
                binder.actionsView.setVisibility(View.VISIBLE);
            } else {
                binder.actionsView.setVisibility(View.GONE);
            }
        }

        // The tag carries the bound article for code that reads it from the view, and the listener
        // is set again on every bind.
        itemView.setOnClickListener(this);
        itemView.setTag(article);

        if (actionArea != null) {
            // A new listener on each bind captures this article, so the popup targets the item
            // that is bound now rather than an earlier one.
            actionArea.setOnClickListener(new ShareClickListener(this, article));
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Subclasses override clearImages, so this reaches their version, for example releasing a
        // video layout instead of clearing image views.
        clearImages();
        if (cardBinder != null) cardBinder.clearImages();
    }

    protected void bindImages(Article article) {
        // Thumbnails load into the slots with center crop.
        NewsFeedUtils.loadImages(imageViews, article.getThumbnails(), ImageOptions.CENTER_CROP);
    }

    protected void clearImages() {
        NewsFeedUtils.clearImages(imageViews);
    }

    @Override
    public void onClick(View v) {
        // The title is activated at once so the card shows that state before any rebind. The click
        // is then reported to the section and logged with the adapter position.
        setTitleActivated(true);
        section.onClicked(null);
        NewsEventLogger.getInstance().logClick(section, getPosition());
    }
}
