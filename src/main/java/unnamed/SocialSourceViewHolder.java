package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.opera.android.dashboard.newsfeed.social.SocialSource;
import android.support.v7.widget.RecyclerView;
import com.squareup.picasso.Picasso;

/**
 * Row for one social source. The constructor looks up the views, creates one change listener
 * reused across binds, and gets the image loader, while the adapter sets source and bound on each
 * bind. updateFollowState mirrors the source's followed flag into the check box's checked state
 * and label and needs source to be set, so it runs only after a bind.
 */
public final class SocialSourceViewHolder extends RecyclerView.ViewHolder {
   final ImageView avatar;
   final View followButton;
   final TextView descriptionView;
   final TextView nameView;
   SocialSourceListener listener;
   final CheckBox followCheckBox;
   /**
    * Set to true when the adapter recycles the row; RefreshFollowTask skips rows where it is true.
    */
   boolean bound;
   Picasso imageLoader;
   SocialSource source;

   public SocialSourceViewHolder(View view) {
      super(view);
      this.listener = new SourceChangeListener(this);
      this.nameView = (TextView)ViewFinder.findView(view, 2131493631);
      this.avatar = (ImageView)ViewFinder.findView(view, 2131493018);
      this.descriptionView = (TextView)ViewFinder.findView(view, 2131493161);
      this.followCheckBox = (CheckBox)ViewFinder.findView(view, 2131493627);
      this.followButton = ViewFinder.findView(view, 2131493634);
      // The row's layout is shared with SocialSourceItemViewHolder; each shows only its own follow control.
      this.followButton.setVisibility(View.VISIBLE);
      this.imageLoader = AppInfo.getImageLoader();
   }

   /**
    * Checked state and label both come from the followed flag, so they always change together.
    */
   final void updateFollowState() {
      this.followCheckBox.setChecked(this.source.isFollowed());
      CheckBox checkBox = this.followCheckBox;
      Object label;
      if(this.source.isFollowed()) {
         label = this.followCheckBox.getContext().getText(2131297120);
      } else {
         label = this.followCheckBox.getContext().getText(2131297119);
      }

      checkBox.setText((CharSequence)label);
   }
}
