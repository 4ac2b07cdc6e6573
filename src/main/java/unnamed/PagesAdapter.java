/*
 * Adapts one favorites folder to a RecyclerView grid. The folder's children come first, followed
 * by two footer rows, sync then plus, when the folder is expandable and footerShown is false.
 * While attached, it listens to the folder and turns child adds, removals, moves and item changes
 * into targeted notify calls. Drag callbacks show and hide controls, which removes and restores
 * the footer, and are forwarded to an optional selection listener. It also records opened pages
 * into sync batches and measures item height with a private off-screen holder.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemDragHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class PagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DragStateListener, FavoriteItemListener, FolderChildListener {
    protected final FavoriteFolder folder;

    private final ItemDragHelper touchHelper;

    protected final LayoutSizes sizes;

    protected final boolean readOnly;

    /**
     * Read at bind time for footer button containers and at measure time for the title, so a
     * change shows only after a rebind or a new measure.
     */
    public boolean visible = true;

    /**
     * When true, the two footer rows are left out of the item count even for an expandable folder.
     */
    private boolean footerShown;

    private ItemDragCallback touchCallback;

    /**
     * Created on first measure and reused. It exists only for measuring and is not handed to the
     * RecyclerView.
     */
    private PageItemViewHolder measureHolder;

    /**
     * Optional; notified after a page is opened from its tile.
     */
    protected Updatable2 actionListener;

    /**
     * Optional; receives showControls and hideControls after the footer state has been updated.
     */
    DragStateListener selectionListener;

    public PagesAdapter(FavoriteFolder folder, LayoutSizes sizes, boolean readOnly, DropTargetProvider dropTargetProvider) {
        this.folder = folder;
        this.sizes = sizes;
        this.readOnly = readOnly;
        this.touchHelper = this.readOnly ? createTouchHelper(dropTargetProvider) : null;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Both folder listeners are added only here and removed in onDetachedFromRecyclerView, so
        // attach and detach must stay paired.
        folder.childListeners.add(this);
        folder.addListener(this);
        if (this.touchHelper != null) {
            this.touchHelper.attachToRecyclerView(recyclerView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemHolder holder = null;
        // Each view type equals the view id its holder assigns to its item view. An unrecognised
        // type returns null.
        switch (viewType) {
            case 2131492916:
                holder = new FolderViewHolder(this, inflater.inflate(2130903217, parent, false), sizes, readOnly);
                break;
            case 2131492915:
                holder = new PageItemViewHolder(this, inflater.inflate(2130903221, parent, false), sizes);
                break;
            case 2131492919:
                // The sync and plus buttons inflate the same layout and differ only in their
                // holder class.
                holder = new SyncButtonHolder(inflater.inflate(2130903220, parent, false), sizes);
                break;
            case 2131492918:
                holder = new PlusButtonHolder(inflater.inflate(2130903220, parent, false), sizes);
                break;
        }

        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holderInterface, int position) {
        // Page holders are bound to the child at this position. Footer buttons only have their
        // container shown or hidden by the visible flag.
        if (holderInterface instanceof PageViewHolder) {
            ((PageViewHolder) holderInterface).bindPage(this.getPage(position));
        } else if (holderInterface instanceof ImageButtonViewHolder) {
            ImageButtonViewHolder button = (ImageButtonViewHolder) holderInterface;
            button.container.setVisibility(this.visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // When the row being dragged is re-attached under a new holder, the drag is restarted on
        // that holder.
        if (this.touchHelper != null)
            if (holder instanceof PageViewHolder) {
                PageViewHolder pageHolder = (PageViewHolder) holder;
                boolean isSelected = false;
                SelectablePageHolder selectedHolder = this.touchCallback == null ? null : this.touchCallback.currentItem;
                // Holders are compared by page equality, because the dragged holder and the newly
                // attached one can be different objects showing the same item.
                if (selectedHolder != null && selectedHolder.page.equals(pageHolder.page)) {
                    isSelected = true;
                }

                if (isSelected) {
                    this.touchHelper.restartDrag(holder);
                }
            }

    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holderInterface) {
        super.onViewDetachedFromWindow(holderInterface);
        // Unbinding on detach removes the holder's listener from its item, so off-screen holders
        // stop receiving item events.
        if (holderInterface instanceof PageViewHolder) {
            ((PageViewHolder) holderInterface).bindPage(null);
        }
    }

    @Override
    public int getItemCount() {
        // For example, 5 children in an expandable folder give 7 items with the footer shown. The
        // count is 5 while footerShown is true or the folder is not expandable.
        boolean showFooter = this.isFooterEnabled() && !this.footerShown;
        int footerItems = showFooter ? 2 : 0;
        return this.folder.getChildCount() + footerItems;
    }

    protected boolean isFooterEnabled() {
        return this.folder.isExpandable();
    }

    @Override
    public int getItemViewType(int position) {
        // the two footer rows follow the folder's children
        boolean isPlus = position == this.folder.getChildCount() + 1;
        // With 5 children, position 6 is the plus button, position 5 is sync, and positions 0 to 4
        // are the children. This relies on callers asking only for positions within getItemCount.
        if (isPlus) {
            return 2131492918;
        }

        boolean showSync = position == this.folder.getChildCount();
        if (showSync) {
            return 2131492919;
        }

        // Any lower position is a folder child, and folders and pages get different holder types.
        boolean showFolder = this.getPage(position).isFolder();
        return showFolder ? 2131492916 : 2131492915;

    }

    private FavoriteItem getPage(int position) {
        return this.folder.getChild(position);
    }

    private int indexOf(FavoriteItem page) {
        return this.folder.indexOf(page);
    }

    protected ItemDragHelper createTouchHelper(DropTargetProvider dropTargetProvider) {
        ItemDragHelper helper;
        // Without a drop target, a plain drag callback drives a new helper. With one, the overlay
        // callback supplies its own gesture helper.
        if (dropTargetProvider == null) {
            this.touchCallback = new ItemDragCallback(this);
            helper = new ItemDragHelper(this.touchCallback);
        } else {
            OverlayDragCallback touchCallback = new OverlayDragCallback(this.sizes.edgeMargin, this.folder.isExpandable(), this);
            // Any provider already on the callback has its listener cleared before the new
            // provider is set and given a refresh listener bound to this callback.
            if (touchCallback.dropTargetProvider != null) {
                touchCallback.dropTargetProvider.setListener(null);
            }

            touchCallback.dropTargetProvider = dropTargetProvider;
            if (touchCallback.dropTargetProvider != null) {
                touchCallback.dropTargetProvider.setListener(new OverlayRefreshListener(touchCallback));
            }

            // Stored because onViewAttachedToWindow reads the current drag item through it and
            // setDragEnabled toggles it.
            this.touchCallback = touchCallback;
            helper = touchCallback.gestureHelper;
        }

        return helper;
    }

    @Override
    public final void onChildAdded(FavoriteItem item) {
        // The index is looked up in the folder, so the folder must already contain the item when
        // this is called.
        this.notifyItemInserted(this.indexOf(item));
    }

    @Override
    public final void onChildRemoved(int oldIndex) {
        this.notifyItemRemoved(oldIndex);
    }

    @Override
    public final void onChildMoved(FavoriteItem page, int oldIndex) {
        // The old index comes from the folder's event, and the new one from the folder's current
        // order.
        this.notifyItemMoved(oldIndex, this.indexOf(page));
    }

    @Override
    public final void onItemEvent(FavoriteItem item, int event) {
        // Events for items in other folders are ignored. The range check skips positions outside
        // the current items, such as a negative index.
        if (item.parent.equals(this.folder)) {
            int position = this.indexOf(item);
            if (position >= 0 && position < this.getItemCount()) {
                this.notifyItemChanged(position);
            }
        }
    }

    @Override
    public final void onStructureChanged() {

    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.folder.childListeners.remove(this);
        this.folder.removeListener(this);
        if (this.touchHelper != null) {
            this.touchHelper.attachToRecyclerView(null);
        }
    }

    @Override
    public final void showControls(PageViewHolder holder) {
        // Showing controls hides the footer rows, and hiding controls restores them.
        this.setFooterShown(true);
        if (this.selectionListener != null) {
            this.selectionListener.showControls(holder);
        }

    }

    @Override
    public final void hideControls() {
        this.setFooterShown(false);
        if (this.selectionListener != null) {
            this.selectionListener.hideControls();
        }

    }

    private void setFooterShown(boolean showFooter) {
        // The flag is set before notifying because getItemCount reads it during the update.
        this.footerShown = showFooter;
        if (this.isFooterEnabled()) {
            if (!this.footerShown) {
                // The footer rows sit right after the children, so with 5 children the change
                // covers positions 5 and 6.
                this.notifyItemRangeInserted(this.folder.getChildCount(), 2);
            } else {
                this.notifyItemRangeRemoved(this.folder.getChildCount(), 2);
            }
        }

    }

    public final void setDragEnabled(boolean enabled) {
        // Drag can be toggled only when a drag callback was built. Otherwise the call has no
        // effect.
        if (this.touchCallback != null) {
            this.touchCallback.dragEnabled = enabled;
        }

    }

    /**
     * Adds a click timestamp to a batch keyed by event name. Partner content uses its partner id
     * as the key and its name as the batch name; everything else goes under "user". A missing
     * batch is created and put into the map returned by getValuesCopy. When shouldFinishBatch is
     * true, the batch is finished before any timestamp is added.
     */
    static void recordOpenedPage(SyncState state, FavoriteItem page, boolean clicked, boolean shouldFinishBatch) {
        String partnerName = null;
        String eventName = "user";
        if (page instanceof NativeFavoriteItem) {
            if (((NativeFavoriteItem) page).isPartnerContent()) {
                eventName = String.valueOf(((NativeFavoriteItem) page).getPartnerId());
                partnerName = page.getName();
            }
        }

        Batch batch = state.getValuesCopy().get(eventName);
        if (batch == null) {
            batch = new Batch();
            state.getValuesCopy().put(eventName, batch);
        }

        if (partnerName != null) {
            batch.setName(partnerName);
        }

        if (shouldFinishBatch) {
            batch.finish();
        }

        if (clicked) {
            // The timestamp is the current wall-clock time in milliseconds.
            batch.ensureIds().add(System.currentTimeMillis());
        }
    }

    @Override
    public final boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        // RecyclerView calls this for holders it cannot recycle. Unbinding drops the item listener
        // before the default decision is returned.
        if (holder instanceof PageViewHolder) {
            ((PageViewHolder) holder).bindPage(null);
        }
        return super.onFailedToRecycleView(holder);
    }

    public final int measureItemHeight(Context context) {
        if (this.measureHolder == null) {
            // Inflated with no parent, so the view is measured on its own.
            View view = LayoutInflater.from(context).inflate(2130903221, null);
            this.measureHolder = new PageItemViewHolder(this, view, this.sizes);
            // A placeholder title gives the title view a line of text, so its height is counted.
            this.measureHolder.titleView.setText("Dummy");
        }

        this.measureHolder.titleView.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Unspecified specs let the view take its natural height.
        this.measureHolder.itemView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Returns the natural height plus the layout's cell height. For example, a measured 40 px
        // view with a 100 px cell height gives 140.
        return this.measureHolder.itemView.getMeasuredHeight() + this.sizes.cellHeight;
    }


}
