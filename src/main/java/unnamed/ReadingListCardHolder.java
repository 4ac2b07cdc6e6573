/*
 * Feed card that shows reading-list items in the inherited horizontal list. Each bind sets a new
 * ReadingListCardAdapter for the card and its position. Tapping the card opens the reading-list
 * fragment and logs a more-click.
 */
package unnamed;

import android.view.View;

public final class ReadingListCardHolder extends HorizontalListHolder implements View.OnClickListener {
    private ImpressionTracker card;

    public ReadingListCardHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void bindSection(ImpressionTracker card) {
        super.bindSection(card);
        this.card = card;
        listView.setAdapter(new ReadingListCardAdapter(card, getPosition()));
        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        EventBus.post(new FragmentNavigation(new ReadingListFragment()));
        NewsEventLogger.getInstance().logMoreClick(card, getPosition());
    }
}
