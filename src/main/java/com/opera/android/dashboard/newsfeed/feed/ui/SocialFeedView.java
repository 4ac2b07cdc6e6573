/*
 * Adapts FeedView to social feeds: it hides the progress view and builds a SocialFeedManager for
 * every key from a FeedFactory created lazily and stored in a static field. It also sets its own
 * empty-state icons and a decoration spaced on both sides. After a refresh with no new items and
 * no article, it asks for an EMPTY_LOAD. After a refresh that has articles but no entry of kind
 * 34, it schedules SuggestedInterestRunnable 500 ms later.
 */
package com.opera.android.dashboard.newsfeed.feed.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.opera.android.OperaApplication;
import com.opera.android.R;
import com.opera.android.dashboard.newsfeed.helper.FeedEmptyView;

import unnamed.FeedKey;
import unnamed.CacheKey;
import unnamed.FetchState;
import unnamed.FeedSectionManager;
import unnamed.FeedLoadType;
import unnamed.SocialFeedManager;
import unnamed.FeedFactory;
import unnamed.ImpressionTracker;
import unnamed.SuggestedInterestRunnable;
import unnamed.SpacingItemDecoration;

public class SocialFeedView extends FeedView {

    public SocialFeedView(Context context) {
        super(context);
    }

    public SocialFeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViewById(R.id.progress_view).setVisibility(GONE);
    }

    @Override
    protected final FeedSectionManager createController(FeedKey key) {
        OperaApplication application = OperaApplication.getOperaApplication(getContext());
        // The factory is created on first use and reused by later SocialFeedView instances.
        if (FeedFactory.instance == null) {
            FeedFactory.instance = new FeedFactory(application);
        }
        return new SocialFeedManager(key, FeedFactory.instance);
    }

    public final SocialFeedManager getSocialController() {
        // The cast holds because createController here returns only SocialFeedManager.
        return (SocialFeedManager) super.getController();
    }

    @Override
    protected final void updateEmptyIcon() {
        int drawable = feed.type.compact ? 2130838062 : 2130838063;
        ((FeedEmptyView) emptyContainer.findViewById(R.id.feed_empty_view)).setTileDrawable(drawable);
    }

    @Override
    protected final void initDecoration(boolean multiColumn) {
        if (itemDecoration == null) {
            Resources resources = getContext().getResources();

            int spacing;
            Drawable drawable = resources.getDrawable(2131558489);

            // The "top_news" key uses the wider spacing even for compact feeds.
            boolean isTopNews = multiColumn || (feed != null && "top_news".equals(feed.key));
            if (isTopNews) {
                spacing = resources.getDimensionPixelSize(2131427674);
            } else {
                spacing = resources.getDimensionPixelSize(2131427673);
            }

            itemDecoration = new SpacingItemDecoration(spacing, spacing, drawable);
            recyclerView.addItemDecoration(itemDecoration);
        }
    }

    @Override
    public final void onFeedLoaded(FetchState response, int items) {
        super.onFeedLoaded(response, items);
        // Runs after the base handling, so the adapter already holds the merged items.
        if (response.key.isRefresh() && items == 0 && !adapter.hasArticle()) {
            ((SocialFeedManager) super.getController()).request(CacheKey.of(FeedLoadType.EMPTY_LOAD));
        }

        if (response.key.isRefresh() && adapter.hasArticle()) {
            boolean showIntro = false;
            for (ImpressionTracker entry : adapter.items) {
                if (entry.kind == 34) {
                    showIntro = true;
                    break;
                }
            }

            // The delay is posted only when no entry of kind 34 is present.
            if (!showIntro) {
                postDelayed(new SuggestedInterestRunnable(this), 500);
            }
        }
    }
}
