/*
 * Header card that shows a section label. A tap logs a hint click and posts a refresh request for
 * the feed whose key was stored in the view tag at bind time.
 */
package unnamed;

import com.opera.android.R;
import android.view.View;
import android.widget.TextView;

public final class LastSeenHolder extends BaseCardHolder implements View.OnClickListener
{
    protected final TextView titleText;

    public LastSeenHolder(View itemView)
    {
        super(itemView);
        titleText = (TextView) itemView.findViewById(R.id.title);
    }

    @Override
    public final void bindSection(ImpressionTracker item)
    {
        super.bindSection(item);
        HeaderTitleSection card = (HeaderTitleSection) item.source;
        titleText.setText(card.getLabel());
        // The tag must be a FeedKey because onClick casts it back.
        itemView.setTag(card.getSource());
        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v)
    {
        NewsEventLogger.getInstance().logHintClick(getPosition());
        EventBus.post(new FeedRequestParams((FeedKey) v.getTag(), RefreshTrigger.LAST_SEEN_VIEW_CLICKED));
    }
}
