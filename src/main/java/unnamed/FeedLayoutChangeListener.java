package unnamed;

import android.view.View;

import com.opera.android.dashboard.newsfeed.feed.ui.FeedView;

/**
 * Added by FeedView.activate when the list is not laid out yet: after the first layout it removes
 * itself and makes the activate request.
 */
public final class FeedLayoutChangeListener implements View.OnLayoutChangeListener {
    final FeedView view;

    public FeedLayoutChangeListener(FeedView view) {
        this.view = view;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom,
                                     int oldLeft, int oldTop, int oldRight, int oldBottom) {
        v.removeOnLayoutChangeListener(this);
        FeedSectionManager controller = FeedView.controllerOf(view);
        if (controller != null) {
            controller.request(CacheKey.of(FeedLoadType.FEED_VIEW_ACTIVATE));
        }
    }
}
