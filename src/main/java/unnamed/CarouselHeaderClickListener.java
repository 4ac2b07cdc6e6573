/*
 * Handles taps on the carousel header: it posts a ClickEvent with the given feed key and the
 * TopNewsItem's title on the EventBus, then logs a "more" click with the holder's current adapter
 * position.
 */
package unnamed;

import android.view.View;

final class CarouselHeaderClickListener implements View.OnClickListener {
    final CarouselViewHolder holder;
    final FeedKey section;
    final ImpressionTracker data;

    CarouselHeaderClickListener(CarouselViewHolder carouselViewHolder, FeedKey feedKey, ImpressionTracker sectionBinder) {
        this.holder = carouselViewHolder;
        this.section = feedKey;
        this.data = sectionBinder;
    }

    @Override
    public final void onClick(View view) {
        // data.source must be a TopNewsItem, the same type CarouselViewHolder casts it to when
        // binding.
        EventBus.post(new ClickEvent(this.section, ((TopNewsItem) this.data.source).getTitle()));
        NewsEventLogger.getInstance().logMoreClick(this.data, this.holder.getAdapterPosition());
    }
}
