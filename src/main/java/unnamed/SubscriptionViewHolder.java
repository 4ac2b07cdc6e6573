/*
 * Row holder for one category. Clicks on the row and on its toggle go to the same onItemClick
 * handler, while touch-down and long press go to their own callbacks on the action listener.
 */
package unnamed;

import com.opera.android.R;
import android.view.View;

final class SubscriptionViewHolder extends TitledViewHolder {
  private final View toggleView;

  public SubscriptionViewHolder(View itemView, SubscriptionActions actionListener) {
    super(itemView);

    toggleView = itemView.findViewById(R.id.toggle);
    View.OnClickListener onClickListener = new SubscriptionItemClickListener(this, actionListener);
    itemView.setOnClickListener(onClickListener);
    toggleView.setOnClickListener(onClickListener);

    itemView.setOnTouchListener(new ItemTouchListener(this, actionListener));
    itemView.setOnLongClickListener(new ItemLongClickListener(this, actionListener));
  }

  @Override
  void bind(TitledItem item, boolean editing) {
    super.bind(item, editing);

    FeedKey subscription = SubscriptionAdapter.getSubscription(item);
    // In edit mode a subscribed row shows its toggle only when selectable, and its title is
    // disabled when the row is not removable. Outside edit mode the toggle is hidden and the title
    // enabled.
    boolean showToggle = editing && AppInfo.isSubscribed(subscription);
    toggleView.setVisibility(
        showToggle && CategoryManager.isSelectable(subscription) ? View.VISIBLE : View.GONE);
    titleView.setEnabled(!(showToggle && !CategoryManager.isRemovable(subscription)));
  }
}
