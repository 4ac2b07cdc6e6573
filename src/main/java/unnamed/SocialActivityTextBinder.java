/*
 * Card binder for social feeds that switches the detail lines to activity info when the article
 * has it. With activity info, the title shows only the title-or-source text with no timestamp. The
 * subtitle shows the first user's name in bold followed by the posted or recommended text, and the
 * tags become the users' portrait URLs. With no activity info, every method falls back to the
 * share-based version in ArticleTextBinder. getTags also falls back when the user list is empty,
 * and bindSubtitle does so when the user list is empty or the kind has no text.
 */
package unnamed;

import com.opera.android.R;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.opera.android.dashboard.newsfeed.data.Article;
import com.opera.android.dashboard.newsfeed.data.SocialActivityInfo;
import com.opera.android.dashboard.newsfeed.social.SocialSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the people who interacted with the article in social feeds.
 */
public final class SocialActivityTextBinder extends ArticleTextBinder {

    public SocialActivityTextBinder() {
        // Both flags are on, so fallback lines prefer the source name and name the sharers.
        super(true, true);
    }

    @Override
    protected final void bindTitle(TextView titleView, Article article) {
        if (article.getActivityInfo() != null) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(getTitleOrSource(article));
        } else {
            super.bindTitle(titleView, article);
        }
    }

    @Override
    protected final void bindSubtitle(TextView subtitleView, Article article) {
        SocialActivityInfo info = article.getActivityInfo();
        if (info == null) {
            super.bindSubtitle(subtitleView, article);
            return;
        }

        List<SocialSource> users = info.getUsers();
        SocialActivityInfo.Kind actionType = info.getKind();
        String actionText = null;
        // Kinds other than NEW_POST and RECOMMEND leave actionText null and fall back to the share
        // line.
        if (actionType != null) {
            switch (actionType) {
                case NEW_POST:
                    actionText = subtitleView.getContext().getString(R.string.social_posted);
                    break;
                case RECOMMEND:
                    actionText = subtitleView.getContext().getString(R.string.social_recommended);
                    break;
            }
        }
        if (actionText == null || users == null || users.isEmpty()) {
            super.bindSubtitle(subtitleView, article);
        } else {
            subtitleView.setVisibility(View.VISIBLE);
            // Only the first user is named, even when several acted. For example, users [U1, U2]
            // with kind RECOMMEND give U1's name followed by the recommended text.
            Spannable span = new SpannableStringBuilder(String.format("%s %s", users.get(0).getName(), actionText));
            // The bold span covers exactly the name's characters, from 0 to the name's length,
            // because the format puts the name first.
            span.setSpan(new StyleSpan(Typeface.BOLD), 0, users.get(0).getName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            subtitleView.setText(span);
        }
    }

    @Override
    protected final List<String> getTags(Article article) {
        SocialActivityInfo info = article.getActivityInfo();
        if (info == null) return super.getTags(article);
        List<SocialSource> users = info.getUsers();
        if (users == null || users.isEmpty()) return super.getTags(article);

        // One portrait URL per user, in list order.
        List<String> urls = new ArrayList<>();
        for (SocialSource user : users) {
            urls.add(user.getPortrait());
        }
        return urls;
    }
}
