/*
 * Base row holder for feed messages. setItem binds only a FeedMessageItem: it stores the item's
 * message, calls bindContent (subclasses extend it after calling super), then draws avatars from
 * the userNames that bindContent filled. The base bindContent looks up the shared views, resets
 * userNames and, for non-follow rows, shows the article title and first thumbnail and adds an
 * article click handler. Two static helpers shorten names and highlight them inside titles.
 */
package unnamed;

import com.opera.android.R;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.opera.android.custom_views.LayoutDirectionFrameLayout;
import com.opera.android.dashboard.newsfeed.data.Message;

import java.util.ArrayList;
import java.util.List;

public class MessageViewHolder extends ItemViewHolder<ListItem> {
    public LayoutDirectionFrameLayout container;
    public TextView subtitleView;
    public TextView nameView;

    public TextView titleView;
    public Context context;
    public View footerView;
    public View clickView;
    public TextView bodyView;
    public ImageView avatarView;
    public Message message;
    /**
     * Portrait strings collected during a bind. The list is cleared at the start of every
     * bindContent, so a recycled holder starts empty.
     */
    public List<String> userNames = new ArrayList<>();


    public MessageViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
    }

    @Override
    public final void setItem(ListItem item) {
        super.setItem(item);
        // Items of any other type reach only the base holder; no content or avatars are bound for
        // them.
        if (item instanceof FeedMessageItem) {
            message = ((FeedMessageItem) item).message;
            bindContent(item);
            // This call must follow bindContent, because bindContent is what fills userNames.
            HomescreenUtils.bindAvatars(container, context.getResources().getDimensionPixelSize(R.dimen.news_feed_content_item_top_divider_height), userNames);
        }
    }

    void bindContent(ListItem item) {
        // Views are looked up again on every bind, so subclasses must call super before they use
        // any of these fields.
        container = (LayoutDirectionFrameLayout) itemView.findViewById(R.id.container_frame);
        subtitleView = (TextView) itemView.findViewById(R.id.subtitle);
        nameView = (TextView) itemView.findViewById(R.id.source_name);
        titleView = (TextView) itemView.findViewById(R.id.title);
        footerView = itemView.findViewById(R.id.footer_and_padding);
        clickView = itemView.findViewById(R.id.click_view);
        bodyView = (TextView) itemView.findViewById(R.id.body);
        avatarView = (ImageView) itemView.findViewById(R.id.avatar);

        userNames.clear();

        // View type 104 marks follow-style rows, which skip the article name, thumbnail and click
        // handler.
        if (item.getViewType() != 104) {
            nameView.setText(message.getTitle());
            if (message.getThumbnails() != null && message.getThumbnails().size() > 0)
                NewsFeedUtils.loadImage(avatarView, message.getThumbnails().get(0), R.drawable.article_picture_default_normal, R.drawable.article_picture_default_normal, ImageOptions.DEFAULT);

            clickView.setOnClickListener(new ArticleClickListener(this));
        }

    }


    public static void setHighlightedText(TextView view, String text, String... highlightedWords) {
        if (!TextUtils.isEmpty(text)) {
            SpannableString spannableString = new SpannableString(text);
            for (String highlightedWord : highlightedWords) {
                // Only the first occurrence of each word is styled, with a bold span and a light
                // blue span. For "Ann and 3 others" with the words "Ann" and "3", the spans cover
                // 0-3 and 8-9. Empty or null words and words not found are skipped, and an empty
                // text leaves the view untouched.
                if (!TextUtils.isEmpty(highlightedWord) && text.indexOf(highlightedWord) >= 0) {
                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), text.indexOf(highlightedWord), text.indexOf(highlightedWord) + highlightedWord.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(view.getContext().getResources().getColor(R.color.light_blue)), text.indexOf(highlightedWord), text.indexOf(highlightedWord) + highlightedWord.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            view.setText(spannableString);
        }
    }

    public static String truncate(String name, int len) {
        // Cuts a name to at most len characters, so truncate("Alexandra", 5) is "Alexa". A null or
        // empty name gives null.
        return TextUtils.isEmpty(name) ? null : name.substring(0, Math.min(name.length(), len));
    }

}
