/*
 * Binds an ExpandItem row. setItem sizes one view from the stored height, then shows either the
 * expanded view or the collapsed view plus a label. The label text depends on whether the network
 * type is unknown. setOnItemClickListener attaches an ExpandItemClickListener to the collapsed
 * view; that listener flips the same three views and marks the state expanded, so both places must
 * stay in step.
 */
package unnamed;

import com.opera.android.R;
import android.view.View;
import android.widget.TextView;

public final class ExpandViewHolder extends ItemViewHolder {
    public static final ViewHolderFactory<ExpandViewHolder> FACTORY = new ExpandViewHolderFactory();
    final View collapseView;
    final View expandedView;
    final TextView label;
    private final View heightView;

    @Override
    public final void setItem(ListItem listItem) {
        super.setItem(((ExpandItem) listItem));
        ExpandState expandState = ((ExpandItem) this.item).value;
        // The cast truncates the float height, so 48.7 becomes 48.
        this.heightView.getLayoutParams().height = (int) expandState.height;
        // Every view is set on each bind because holders are reused, and a recycled holder must
        // not keep another row's visibility.
        if (expandState.expanded) {
            this.expandedView.setVisibility(View.VISIBLE);
            this.collapseView.setVisibility(View.GONE);
            this.label.setVisibility(View.GONE);
        } else {
            this.expandedView.setVisibility(View.GONE);
            this.collapseView.setVisibility(View.VISIBLE);
            this.label.setVisibility(View.VISIBLE);
            // The label text differs while the network type is UNKNOWN, when ExpandItemClickListener
            // ignores taps.
            if (NewsFeedUtils.getNetworkType().equals(NetworkType.UNKNOWN)) {
                this.label.setText(itemView.getContext().getResources().getString(2131297165));
            } else {
                this.label.setText(itemView.getContext().getResources().getString(2131297164));
            }
        }
    }

    public ExpandViewHolder(View view) {
        super(view);
        this.collapseView = ViewFinder.findView(view, 2131493644);
        this.heightView = ViewFinder.findView(view, 2131493643);
        this.expandedView = ViewFinder.findView(view, R.id.fill_view);
        this.label = (TextView) ViewFinder.findView(view, R.id.expand_arrow);
    }

    @Override
    public final void setOnItemClickListener(ItemClickListener listener) {
        super.setOnItemClickListener(listener);
        ExpandItemClickListener clickListener = new ExpandItemClickListener(this, listener);
        this.collapseView.setOnClickListener(clickListener);
    }
}
