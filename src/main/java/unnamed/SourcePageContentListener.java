/*
 * Reacts to the model's content events by switching the list between source rows and the spacer.
 * When a load tied to feedItem leaves no source rows (type 101), the empty-state and placeholder
 * rows are replaced by a collapsed spacer that fills the remaining height. When an add event finds
 * source rows, the spacer is removed.
 */
package unnamed;

final class SourcePageContentListener implements ContentListener {
    final InterestSourcePageFragment fragment;

    SourcePageContentListener(InterestSourcePageFragment interestSourceFragment2) {
        this.fragment = interestSourceFragment2;
    }

    @Override
    public final void onUpdated() {
        // While the spacer (type 105) is in the list, each update appends the empty-state and
        // placeholder rows again.
        if (this.fragment.dataSource.items.hasItemOfType(105)) {
            this.fragment.addDefaultItems();
        }
    }

    @Override
    public final void onItemAdded(ContentEvent item) {
        if (!this.fragment.dataSource.items.hasItemOfType(101)) {
            // Only the event for the current load request counts; events for older or other
            // requests leave the list as it is.
            if (item == this.fragment.feedItem && !this.fragment.dataSource.items.hasItemOfType(101)) {
                if (this.fragment.spacerItem == null) {
                    // An existing spacer is reused and resized to the current spacerHeight instead
                    // of being replaced.
                    this.fragment.spacerItem = new ExpandItem(new ExpandState(this.fragment.spacerHeight));
                } else {
                    this.fragment.spacerItem.value.height = this.fragment.spacerHeight;
                }
                this.fragment.spacerItem.value.expanded = false;
                ObservableItemList<ListItem> items = this.fragment.dataSource.items;
                items.removeItemsOfType(104);
                items.removeItemsOfType(1);
                // The spacer is added only when no type 105 row exists, so this path never adds a
                // second one.
                if (!this.fragment.dataSource.items.hasItemOfType(105)) {
                    this.fragment.dataSource.items.addItem(this.fragment.spacerItem);
                }
                this.fragment.dataSource.items.notifyItemChanged(this.fragment.spacerItem);
            }
        } else if (this.fragment.spacerItem != null) {
            // Clearing the field lets a later empty load create a fresh spacer.
            this.fragment.dataSource.items.remove(this.fragment.spacerItem);
            this.fragment.spacerItem = null;
        }
    }

    @Override
    public final void onItemRemoved(ContentEvent item) {
        // Takes the same steps as onItemAdded for an empty result, but never removes the spacer
        // when source rows remain.
        if (item == this.fragment.feedItem && !this.fragment.dataSource.items.hasItemOfType(101)) {
            if (this.fragment.spacerItem == null) {
                this.fragment.spacerItem = new ExpandItem(new ExpandState(this.fragment.spacerHeight));
            } else {
                this.fragment.spacerItem.value.height = this.fragment.spacerHeight;
            }
            this.fragment.spacerItem.value.expanded = false;
            ObservableItemList<ListItem> items = this.fragment.dataSource.items;
            items.removeItemsOfType(104);
            items.removeItemsOfType(1);
            if (!this.fragment.dataSource.items.hasItemOfType(105)) {
                this.fragment.dataSource.items.addItem(this.fragment.spacerItem);
            }
            this.fragment.dataSource.items.notifyItemChanged(this.fragment.spacerItem);
        }
    }
}
