package unnamed;

import android.view.View;

import com.opera.android.dashboard.newsfeed.api.DashboardService;
import rx.android.schedulers.AndroidSchedulers;

final class SourceFollowClickListener implements View.OnClickListener {
    final SuggestedSourceViewHolder holder;

    SourceFollowClickListener(SuggestedSourceViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        DashboardService.getInstance().newsBarRepo.follow(this.holder.socialSource)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SourceFollowSuccessAction(this), new SourceFollowErrorAction(this));
        // Optimistic update: the state and label flip right away, without waiting for the request.
        // SourceFollowErrorAction flips them back on failure.
        this.holder.socialSource.toggleFollowed();
        this.holder.refreshFollowText();
    }
}
