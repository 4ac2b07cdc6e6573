/*
 * Base class for cards that contain a nested horizontal RecyclerView with an optional title
 * header. The constructor sets up the list once: a layout manager from createLayoutManager, a
 * spacing decoration sized from the divider and margin dimensions, and a scroll listener that logs
 * when scrolling stops. bindSection only sets the title from the ItemSection source. Subclasses
 * attach their own adapter and can remove the spacing with detachDecoration.
 */
package unnamed;

import com.opera.android.R;
import android.annotation.TargetApi;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.opera.android.custom_views.StylingTextView;

abstract class HorizontalListHolder extends BaseCardHolder {
    private RecyclerView.OnScrollListener scrollListener = new ScrollTrackingListener(this);
    protected final View headerContainer;
    protected final StylingTextView titleView;
    protected final RecyclerView listView;
    protected final SpacingItemDecoration itemDecoration;

    @TargetApi(21)
    public HorizontalListHolder(View itemView) {
        super(itemView);
        headerContainer = itemView.findViewById(R.id.header_container);
        titleView = (StylingTextView) itemView.findViewById(R.id.title);
        listView = (RecyclerView) itemView.findViewById(R.id.media_list);
        // Turning off nested scrolling keeps the inner list's scrolls from being passed to a
        // nested-scrolling parent.
        listView.setNestedScrollingEnabled(false);
        Context context = listView.getContext();
        // createLayoutManager is overridable and runs inside the constructor, so an override must
        // not rely on subclass fields, which are not set yet.
        listView.setLayoutManager(createLayoutManager());
        itemDecoration = new SpacingItemDecoration(context.getResources().getDimensionPixelSize(R.dimen.topic_card_divider_size), context.getResources().getDimensionPixelSize(R.dimen.topic_card_margin_size));
        listView.addItemDecoration(itemDecoration);
        listView.addOnScrollListener(scrollListener);
    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        // Orientation 0 is LinearLayoutManager's horizontal mode, and false keeps the order
        // unreversed.
        return new LinearLayoutManager(itemView.getContext(), 0, false);
    }

    protected final void detachDecoration() {
        listView.removeItemDecoration(itemDecoration);
    }

    @Override
    public void bindSection(ImpressionTracker item) {
        super.bindSection(item);
        if (titleView != null) {
            titleView.setText(((ItemSection) item.source).getTitle());
        }
    }
}
