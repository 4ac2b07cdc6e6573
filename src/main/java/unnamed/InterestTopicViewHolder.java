/*
 * Binds a TopicItem row. The title is formatted from the topic's name in lower case, and a count
 * badge shows the count with a plus sign only when it is positive. Taps on the title or the arrow
 * image go through TopicClickListener to the item listener.
 */
package unnamed;

import com.opera.android.R;
import android.view.View;
import android.widget.TextView;

public final class InterestTopicViewHolder extends ItemViewHolder {
    public static final ViewHolderFactory<InterestTopicViewHolder> FACTORY = new InterestTopicViewHolderFactory();
    private final TextView titleView;
    private final TextView countView;

    @Override
    public final void setItem(ListItem listItem) {
        ValueListItem topicItem = (TopicItem) listItem;
        super.setItem(topicItem);
        // toLowerCase without arguments uses the default locale, so lowering follows the device's
        // language rules.
        String title = itemView.getContext().getString(2131297155, itemView.getContext().getString(((TopicInterest) topicItem.value).topic.stringRes).toLowerCase());
        titleView.setText(title);
        int count = ((TopicInterest) topicItem.value).count;
        if (count > 0) {
            // A count of 3 displays "+3".
            countView.setText("+" + String.valueOf(count));
            countView.setVisibility(View.VISIBLE);
        } else {
            countView.setVisibility(View.GONE);
        }

    }

    public InterestTopicViewHolder(View view) {
        super(view);
        this.titleView = (TextView) view.findViewById(R.id.source_title);
        this.countView = (TextView) view.findViewById(R.id.follow_count);
    }

    @Override
    public final void setOnItemClickListener(ItemClickListener listener) {
        super.setOnItemClickListener(listener);
        TopicClickListener clickListener = new TopicClickListener(this, listener);
        this.titleView.setOnClickListener(clickListener);
        this.itemView.findViewById(R.id.arrow_image).setOnClickListener(clickListener);
    }
}
