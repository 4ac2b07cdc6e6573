package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.opera.android.dashboard.newsfeed.social.SocialSource;
import android.support.v7.widget.RecyclerView;
import com.squareup.picasso.RequestCreator;

/**
 * Binds social sources from the section's item list into rows. Each bind attaches the row's change
 * listener to its source, fills name and description, loads the portrait into the avatar, sets
 * click handlers for opening and following, and syncs the follow control. Recycling detaches the
 * listener and cancels the image request. The holder's bound flag is false while a row shows a
 * source and true after it is recycled.
 */
final class SocialSourceAdapter extends RecyclerView.Adapter {
   private ImpressionTracker section;
   private ItemSection<SocialSource> sources;

   public SocialSourceAdapter(ImpressionTracker section) {
      this.section = section;
      // The list is read through this reference on each call, so the section's source must already
      // be an ItemSection when the adapter is built.
      this.sources = (ItemSection)this.section.source;
   }

   public final int getItemCount() {
      return this.sources.getItems().size();
   }

   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(2130903291, parent, false);
      return new SocialSourceViewHolder(view);
   }

   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      SocialSourceViewHolder sourceViewHolder = (SocialSourceViewHolder)holder;
      sourceViewHolder.source = sources.getItems().get(position);
      // Paired with removeListener in onViewRecycled; without it, changes to an old source would
      // keep redrawing a row that now shows another source.
      sourceViewHolder.source.addListener(sourceViewHolder.listener);
      sourceViewHolder.nameView.setText(sourceViewHolder.source.getName());
      sourceViewHolder.descriptionView.setText(sourceViewHolder.source.getDescription());
      sourceViewHolder.bound = false;
      RequestCreator request = sourceViewHolder.imageLoader.load(sourceViewHolder.source.getPortrait());
      request.noFade();
      // fit() sizes the image to the avatar, one color resource serves as both placeholder and
      // error image, and no callback is passed.
      request.fit().placeholder(2131558622).error(2131558622).into(sourceViewHolder.avatar, null);
      sourceViewHolder.itemView.setOnClickListener(new OpenSourceClickListener(sourceViewHolder));
      sourceViewHolder.updateFollowState();
      sourceViewHolder.followButton.setOnClickListener(new FollowClickListener(sourceViewHolder));
      // The check box only displays the state; taps go to the follow button instead.
      sourceViewHolder.followCheckBox.setClickable(false);
   }

   public final void onViewRecycled(RecyclerView.ViewHolder holder) {
      SocialSourceViewHolder sourceViewHolder = (SocialSourceViewHolder)holder;
      sourceViewHolder.source.removeListener(sourceViewHolder.listener);
      if(sourceViewHolder.avatar != null) {
         sourceViewHolder.imageLoader.cancelRequest(sourceViewHolder.avatar);
      }

      // marks the holder as recycled so pending follow refreshes skip it
      sourceViewHolder.bound = true;
   }
}
