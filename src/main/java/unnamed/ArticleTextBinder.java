/*
 * Card binder that fills an article card's detail lines: a source-or-title line with a timestamp,
 * a share-count subtitle, and tags taken from the article's sharing info. bindViews must run first
 * to find the primary and secondary text views. bindArticle then fills whichever of those views
 * the layout has and calls the base bindArticle. The two constructor flags choose whether the
 * source name is preferred over the raw source and whether share lines name the sharers.
 * SocialActivityTextBinder extends this class and falls back to these methods when an article has
 * no activity info.
 */
package unnamed;

import com.opera.android.R;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.opera.android.dashboard.newsfeed.data.Article;

import java.util.Collections;
import java.util.List;

/**
 * Binds source, timestamp, share count and tags of an article card.
 */
public class ArticleTextBinder extends ArticleCardBinder {
    /**
     * When true, getTitleOrSource tries the source name before the raw source.
     */
    private final boolean showSource;
    /**
     * When false, buildCountText formats only the shared count and names no sharers.
     */
    private final boolean showCount;

    private TextView timeView;
    private TextView titleOrSourceView;

    /**
     * Builds card binder that can show or hide some details.
     * @param showSource whether to prefer the source name over the source
     * @param showCount whether to show the names of the sharers with the counts
     */
    public ArticleTextBinder(boolean showSource, boolean showCount) {
        this.showSource = showSource;
        this.showCount = showCount;
    }

    /**
     * Builds card binder that shows most details.
     */
    public ArticleTextBinder() {
        this(true, true);
    }

    @Override
    public final void bindViews(RecyclerView.ViewHolder holder) {
        super.bindViews(holder);
        View view = holder.itemView;
        // secondary_text gets the title-or-source string and primary_text gets the time. Either
        // view may be missing, and bindArticle checks for that.
        titleOrSourceView = (TextView) ViewFinder.findView(view, R.id.secondary_text);
        timeView = (TextView) ViewFinder.findView(view, R.id.primary_text);
    }

    @Override
    protected void bindTitle(TextView titleView, Article article) {
        titleView.setVisibility(View.VISIBLE);
        // Uses the same source choice as bindArticle, and NewsFeedUtils joins it with the
        // timestamp in one view.
        NewsFeedUtils.setSourceAndTime(titleView, getTitleOrSource(article), article.getTimestamp());
    }

    @Override
    protected void bindSubtitle(TextView subtitleView, Article article) {
        subtitleView.setText(buildCountText(article));
        ShareStats sharingInfo = article.getSocialInfo();
        // The subtitle is hidden when there is no sharing info or the shared count is zero, so a
        // card with no shares shows no subtitle line.
        if (sharingInfo == null || sharingInfo.getSharedCount() == 0) {
            subtitleView.setVisibility(View.GONE);
        } else {
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setText(buildCountText(article));
        }
    }

    @Override
    protected List<String> getTags(Article article) {
        // Missing sharing info gives an empty list instead of null.
        return article.getSocialInfo() == null ? Collections.<String>emptyList() : article.getSocialInfo().getSharedPeople();
    }

    @Override
    public final void bindArticle(Article article) {
        if (titleOrSourceView != null) {
            titleOrSourceView.setVisibility(View.VISIBLE);
            titleOrSourceView.setText(getTitleOrSource(article));
        }
        if (timeView != null) {
            timeView.setVisibility(View.VISIBLE);
            NewsFeedUtils.setTime(timeView, article.getTimestamp());
        }
        super.bindArticle(article);
    }

    protected final String getTitleOrSource(Article article) {
        // Falls back to getSource when showSource is false or the source name is null or empty.
        // For example, with showSource true and an empty source name, the raw source is returned.
        String title = showSource ? article.getSourceName() : null;
        if (TextUtils.isEmpty(title)) {
            title = article.getSource();
        }
        return title;
    }

    private String buildCountText(Article article) {
        // Without sharing info the result is the formatted zero count, whatever showCount is.
        if (article.getSocialInfo() == null) {
            return NewsFeedUtils.formatCount(0);
        }
        if (!showCount) {
            return NewsFeedUtils.formatCount(article.getSocialInfo().getSharedCount());
        }

        ShareStats shareInfo = article.getSocialInfo();
        Context appContext = AppServices.getContext();
        List sharedPersons = shareInfo.getSharedPeopleNames();
        // Without a names list, both the shared and total counts are shown with no names.
        if (sharedPersons == null) {
            return appContext.getString(R.string.share_count_without_names, NewsFeedUtils.formatCount(shareInfo.getSharedCount()), NewsFeedUtils.formatCount(shareInfo.getTotalSharedCount()));
        }
        // The number of names picks the string, and named people are subtracted from the total so
        // they are not counted twice. For example, names [A, B] with total 10 pass A, B and
        // formatCount(8), and one name with total 10 passes formatCount(9). Three or more names
        // use the plain shared/total string.
        switch (sharedPersons.size()) {
            case 2:
                return appContext.getString(R.string.share_by_two_persons_and_people, sharedPersons.get(0), sharedPersons.get(1), NewsFeedUtils.formatCount(shareInfo.getTotalSharedCount() - 2));
            case 1:
                return appContext.getString(R.string.share_by_person_and_people, sharedPersons.get(0), NewsFeedUtils.formatCount(shareInfo.getTotalSharedCount() - 1));
            case 0:
                return appContext.getString(R.string.share_by_people, NewsFeedUtils.formatCount(shareInfo.getTotalSharedCount()));
            default:
                return appContext.getString(R.string.share_count, NewsFeedUtils.formatCount(shareInfo.getSharedCount()), NewsFeedUtils.formatCount(shareInfo.getTotalSharedCount()));
        }
    }
}
