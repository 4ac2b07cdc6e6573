package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import com.opera.android.dashboard.newsfeed.feed.ui.FeedView;

import java.util.concurrent.TimeUnit;
import rx.Observable;
import rx.functions.Func1;
import rx.android.schedulers.AndroidSchedulers;

/**
 * After a refresh that brought new items, shows a banner and holds back the fetch state long
 * enough for it to be seen.
 */
public final class NewItemsBanner implements Func1 {
    final FeedView view;

    public NewItemsBanner(FeedView feedView) {
        view = feedView;
    }

    @Override
    public final Object call(Object arg) {
        FetchState state = (FetchState) arg;
        // The banner applies only to refreshes with at least one new item (page counts them), and
        // only on an activated feed view.
        final boolean delayed = state.page != 0 && FeedView.isActivated(view)
                && state.key.isRefresh();
        if (delayed) {
            final int feedTitleRes = FeedView.getFeedLabelRes(view.feed);
            final String text = view.getContext().getString(feedTitleRes, state.page);
            // The text is set and faded in over 100 ms only while statusStrip is visible.
            if (view.statusStrip.getVisibility() == View.VISIBLE) {
                view.statusText.setVisibility(View.VISIBLE);
                view.statusText.setText(text);
                final ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
                animator.setDuration(100L);
                animator.addUpdateListener(new FadeInUpdateListener(view));
                animator.start();
            }
        }
        // Emission waits 600 ms whenever delayed is true, even if c was not visible and no banner
        // appeared. Otherwise it waits 0 ms. In both cases the state is emitted on the main
        // thread.
        return Observable.timer(delayed ? 600 : 0, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .map(new ItemSupplier(this, state));
    }
}
