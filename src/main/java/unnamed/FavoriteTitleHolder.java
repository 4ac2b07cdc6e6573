/*
 * Base holder for favorite tiles that show a title under the thumbnail. The constructor sizes the
 * title from LayoutSizes. Binding sets its text and click listener, bindPage shows or hides it by
 * the adapter's visible flag, and drag start and end fade it out and back in.
 */
package unnamed;

import com.opera.android.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

abstract class FavoriteTitleHolder extends SelectablePageHolder implements View.OnClickListener, View.OnLongClickListener {
    final PagesAdapter adapter;
    public final TextView titleView;

    FavoriteTitleHolder(PagesAdapter pagesAdapter, View view, int thumbnailResId, LayoutSizes layoutSizes) {
        super(view, thumbnailResId, layoutSizes.edgeMargin);
        this.adapter = pagesAdapter;
        this.titleView = (TextView) view.findViewById(R.id.favorite_title_label);
        // The title gets the gutter as its top margin and getLeftOffset() as its width. The params
        // are set back on the view so the new values are applied.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.titleView.getLayoutParams();
        layoutParams.topMargin = layoutSizes.gutter;
        layoutParams.width = layoutSizes.getLeftOffset();
        this.titleView.setLayoutParams(layoutParams);
        // This holder is registered for long clicks, but onLongClick returns false here, so the
        // event is not consumed unless a subclass overrides it.
        view.setOnLongClickListener(this);
    }

    @Override
    protected void onPageBound(FavoriteItem pageItem, boolean updated) {
        super.onPageBound(pageItem, updated);
        this.titleView.setText(pageItem.getTitle());
        // The click listener is attached at bind time rather than in the constructor.
        this.itemView.setOnClickListener(this);
    }

    @Override
    protected void bindPage(FavoriteItem pageItem) {
        super.bindPage(pageItem);
        this.titleView.setVisibility(this.adapter.visible ? View.VISIBLE : View.GONE);
    }

    @Override // android.view.View.OnLongClickListener
    public boolean onLongClick(View view) {
        return false;
    }

    @Override
    protected void showView() {
        super.showView();
        // Any running fade is cancelled before alpha is forced to 1, so an unfinished drag
        // animation cannot later override this reset.
        this.titleView.animate().cancel();
        this.titleView.setAlpha(1.0f);
    }

    @Override
    public final void onDragStart() {
        super.onDragStart();
        // A drag only fades the title. Its visibility is still decided by adapter.visible in
        // bindPage.
        this.titleView.animate().alpha(0.0f).start();
    }

    @Override
    public final void onDragEnd() {
        super.onDragEnd();
        this.titleView.animate().alpha(1.0f).start();
    }
}
