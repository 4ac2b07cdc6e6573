/*
 * Feeds a horizontal list of suggested social sources taken from an ItemSection held by the
 * tracker. Each bind stores the source on the holder, registers the holder's change listener and
 * loads the portrait with Picasso. It also wires the remove, open and follow click handlers.
 * onViewRecycled detaches the listener and cancels the image load, so every registration made on
 * bind is undone when the holder is reused.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.opera.android.dashboard.newsfeed.social.SocialSource;
import android.support.v7.widget.RecyclerView;
import com.squareup.picasso.RequestCreator;

final class SuggestedSourceAdapter extends RecyclerView.Adapter {
    private final ItemSection<SocialSource> sources;
    private ImpressionTracker viewModel;

    public SuggestedSourceAdapter(ImpressionTracker viewModel) {
        this.viewModel = viewModel;
        // Unchecked cast: the tracker's source must be an ItemSection of SocialSource. The adapter
        // shares that list, so removals made by RemoveClickListener show up in getItemCount.
        sources = (ItemSection<SocialSource>) this.viewModel.source;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SuggestedSourceViewHolder holder = (SuggestedSourceViewHolder) viewHolder;

        holder.socialSource = sources.getItems().get(position);
        // Paired with removeListener in onViewRecycled. Without that removal, a reused holder
        // would keep redrawing for a source it no longer shows.
        holder.socialSource.addListener(holder.sourceListener);
        holder.nameText.setText(holder.socialSource.getName());
        holder.subtitleText.setText(holder.socialSource.getDescription());
        RequestCreator request = holder.imageLoader.load(holder.socialSource.getPortrait());
        // noFade makes the portrait appear without Picasso's fade-in.
        request.noFade();
        // fit() scales the image to the view's measured size. The same resource serves as
        // placeholder while loading and as the fallback on error.
        request.fit().placeholder(2131558622)
                .error(2131558622)
                .into(holder.avatarImage, null);
        holder.container.setOnClickListener(new RemoveClickListener(holder));
        holder.refreshFollowText();
        holder.itemView.setOnClickListener(new SuggestedSourceClickListener(holder));
        holder.followCheckBox.setChecked(holder.socialSource.isFollowed());
        holder.followCheckBox.setOnClickListener(new SourceFollowClickListener(holder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(2130903435, parent, false);
        return new SuggestedSourceViewHolder(this, itemView, viewModel);
    }

    @Override
    public final int getItemCount() {
        return sources.getItems().size();
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        SuggestedSourceViewHolder holder = (SuggestedSourceViewHolder) viewHolder;

        holder.socialSource.removeListener(holder.sourceListener);
        // Cancelling keeps a pending load from writing an old portrait into the reused view.
        if (holder.avatarImage != null) holder.imageLoader.cancelRequest(holder.avatarImage);
    }
}
