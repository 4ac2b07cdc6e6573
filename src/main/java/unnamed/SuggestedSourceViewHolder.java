/*
 * Holds the views of one suggested-source card and the source it currently shows. The adapter sets
 * socialSource on each bind, and the click listeners read it through the holder. refreshFollowText
 * keeps the checkbox and its label in step with the source's followed flag and follower count.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.TextView;

import com.opera.android.dashboard.newsfeed.social.SocialSource;

import de.hdodenhof.circleimageview.CircleImageView;
import android.support.v7.widget.RecyclerView;
import com.squareup.picasso.Picasso;

public final class SuggestedSourceViewHolder extends RecyclerView.ViewHolder {
    final SuggestedSourceAdapter adapter;
    final AppCompatCheckBox followCheckBox;
    final CircleImageView avatarImage;
    final View container;
    /**
     * Null until the first bind, and refreshFollowText and the click listeners need it set.
     */
    SocialSource socialSource;
    /**
     * One listener per holder, created with it, so the same instance can be added on bind and
     * removed on recycle.
     */
    SocialSourceListener sourceListener = new SuggestedSourceChangeListener(this);
    Picasso imageLoader;
    final TextView nameText;
    ImpressionTracker viewModel;
    final TextView subtitleText;

    public SuggestedSourceViewHolder(SuggestedSourceAdapter adapter, View itemView, ImpressionTracker viewModel) {
        super(itemView);
        this.adapter = adapter;
        this.viewModel = viewModel;
        this.imageLoader = AppInfo.getImageLoader();
        this.container = ViewFinder.findView(itemView, 2131493899);
        this.avatarImage = (CircleImageView) ViewFinder.findView(itemView, 2131493900);
        this.nameText = (TextView) ViewFinder.findView(itemView, 2131493901);
        this.subtitleText = (TextView) ViewFinder.findView(itemView, 2131493902);
        this.followCheckBox = (AppCompatCheckBox) ViewFinder.findView(itemView, 2131493627);
    }

    final void refreshFollowText() {
        Context ctx = this.followCheckBox.getContext();
        this.followCheckBox.setChecked(this.socialSource.isFollowed()); // the box shows the state too (a tap's own flip undone)
        // The label is a single formatted string with two arguments: the followed or not-followed
        // word and the follower count. It is rebuilt whenever the state flips.
        this.followCheckBox.setText(ctx.getString(2131297121, new Object[]{this.socialSource.isFollowed() ? ctx.getString(2131297120) : ctx.getString(2131297119), Integer.valueOf(this.socialSource.getFollowersCount())}));
    }
}
