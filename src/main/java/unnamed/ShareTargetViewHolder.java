/*
 * One row of the share dialog; tapping it launches the bound target, records the use in the
 * background, logs a success event and closes the dialog.
 */
package unnamed;

import com.opera.android.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;

final class ShareTargetViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    final ShareDialogFragment fragment;
    final TextView label;
    final ImageView icon;
    ShareTarget target;

    ShareTargetViewHolder(ShareDialogFragment fragment, View view) {
        super(view);
        this.fragment = fragment;
        this.label = (TextView) ViewFinder.find(view, R.id.label);
        this.icon = (ImageView) ViewFinder.find(view, R.id.icon);
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View ignore) {
        // target was set by ShareTargetAdapter.onBindViewHolder when the row was bound.
        this.fragment.startActivity(this.target.getIntent());

        ShareTargetComponents components = this.fragment.components;
        String activityName = this.target.getActivityName();
        // The priority write goes to the application executor, keeping database work out of the
        // click handler.
        components.application.execute(new ShareTargetPriorityUpdater(components, activityName));

        ShareAnalytics analytics = this.fragment.analytics;
        String targetName = this.target.getActivityName();
        // Setting shared before dismiss stops onDestroy from logging a cancel event.
        analytics.shared = true;
        AnalyticsEvent event = analytics.createEvent("success").put("target", targetName);
        analytics.tracker.onCustomEvent(event.build());
        analytics.tracker.onLoad();

        this.fragment.dismiss();
    }
}
