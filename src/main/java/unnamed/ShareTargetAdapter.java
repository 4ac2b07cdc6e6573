/*
 * RecyclerView adapter that shows each ShareTarget as a row with a label and an icon.
 * TargetsLoadCallback fills targets, and each bound holder is given its target so a tap knows what
 * to launch.
 */
package unnamed;

import com.opera.android.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import android.support.v7.widget.RecyclerView;

final class ShareTargetAdapter extends RecyclerView.Adapter {
    final ShareDialogFragment fragment;
    final List<ShareTarget> targets = new ArrayList<>();

    private ShareTargetAdapter(ShareDialogFragment fragment) {
        this.fragment = fragment;
    }

    ShareTargetAdapter(ShareDialogFragment fragment, byte d) {
        this(fragment);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShareTargetViewHolder(this.fragment, LayoutInflater.from(parent.getContext()).inflate(R.layout.m_share_dialog_target, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShareTargetViewHolder viewHolder = (ShareTargetViewHolder) holder;
        ShareTarget target = this.targets.get(position);
        // The holder keeps the target for its click handler; the label and icon are loaded from
        // the package manager on every bind.
        viewHolder.target = target;
        viewHolder.label.setText(target.getLabel());
        viewHolder.icon.setImageDrawable(target.getIcon());
    }

    @Override
    public final int getItemCount() {
        return this.targets.size();
    }
}
