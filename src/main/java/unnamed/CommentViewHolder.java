/*
 * View holder that draws a CommentRow. setItem stores the row and calls bind, which fills the
 * title label and user name, loads the portrait into the round avatar, tints the clock icon, and
 * colours and then hides the footer. The time shown is the current clock at binding, not a time
 * read from the row. The callback field wraps bind as an OnChangeListener. recycle cancels a
 * pending avatar load, so a reused holder does not receive an earlier row's image.
 */
package unnamed;

import com.opera.android.R;
import android.graphics.drawable.Drawable;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;
import com.squareup.picasso.RequestCreator;

final class CommentViewHolder extends BaseFeedHolder {
    private final OnChangeListener callback = new CommentViewHolderCallback(this);
    private final CircleImageView avatarView;
    private final ImageView iconView;
    private final TextView labelView;
    private final TextView nameView;
    protected final View rootView;
    private final TextView timeView;
    private final TextView footerView;

    @Override
    public final void setItem(CommentFeedItem item) {
        // The cast makes a non-CommentRow item fail here with ClassCastException, before bind
        // reads it.
        super.setItem((CommentRow) item);
        bind();
    }

    CommentViewHolder(View itemView) {
        super(itemView);
        this.nameView = (TextView) ViewFinder.find(itemView, R.id.user_name);
        this.avatarView = (CircleImageView) ViewFinder.find(itemView, R.id.user_avatar);
        this.timeView = (TextView) ViewFinder.find(itemView, R.id.comment_time);
        this.iconView = (ImageView) ViewFinder.find(itemView, 2131493407);
        this.labelView = (TextView) ViewFinder.find(itemView, 2131493409);
        this.footerView = (TextView) ViewFinder.find(itemView, R.id.footer);
        this.rootView = itemView;
    }

    final void bind() {
        this.labelView.setText(((CommentRow) this.item).comment.title);
        this.nameView.setText(((CommentRow) this.item).user.getName());
        // Every rebind refreshes this text, so the label moves forward each time bind runs.
        long millis = System.currentTimeMillis();
        this.timeView.setText(NewsFeedUtils.formatDate(new Date(millis)));
        // One drawable serves as the placeholder while loading and as the image when the load
        // fails.
        Drawable d = ResourceDrawables.getDrawable(this.itemView.getContext(), R.drawable.comment_user_default_picture);
        RequestCreator load = AppInfo.getImageLoader().load(((CommentRow) this.item).user.getPortrait());
        // noFade shows the image without Picasso's fade-in; fit() delays the load until the avatar
        // has been measured and scales to its size.
        load.noFade();
        // With a null callback, no code hears of success or failure; the error drawable covers
        // failure.
        load.fit().placeholder(d).error(d).into(this.avatarView, null);
        this.footerView.setTextColor(AppInfo.getColor(this.itemView.getContext().getResources(), R.color.article_feed_item_source_color));
        VectorDrawableCompat vectorDrawableCompat = VectorDrawableCompat.create(this.itemView.getContext().getResources(), R.drawable.ic_comment_time, null);
        DrawableUtils.tintDrawableColor(vectorDrawableCompat, AppInfo.getColor(this.itemView.getContext().getResources(), R.color.article_feed_item_source_color));
        this.iconView.setImageDrawable(vectorDrawableCompat);
        // The footer is hidden after every bind even though its colour was set.
        this.footerView.setVisibility(View.GONE);
    }

    @Override
    public final void recycle() {
        // Only the avatar request is cancelled; the text views keep their values until the next
        // bind.
        AppInfo.getImageLoader().cancelRequest(this.avatarView);
    }
}
