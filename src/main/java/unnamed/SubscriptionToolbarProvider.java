/*
 * Supplies the fragment's toolbar with exactly one text item, whose click listener toggles the
 * subscription adapter's edit mode through the fragment.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

final class SubscriptionToolbarProvider implements ToolbarItemProvider{
    SubscriptionToolbarProvider(SubscriptionFragment fragment) {
        this.fragment = fragment;
    }

    final SubscriptionFragment fragment;

    @Override
    public List<ToolbarItem> getItems() {
        return Collections.singletonList((ToolbarItem) new TextToolbarItem(
                new EditButtonClickListener(this), (byte) 0));

    }
}
