/*
 * A DeltaSource for the popup-blocked banner that reopens restored URLs as new navigations. It
 * keeps no data of its own, so observer registration does nothing.
 */
package unnamed;

import com.opera.android.R;
import android.database.DataSetObserver;

import java.util.ArrayList;
import java.util.Collection;

/**
 * adapter that handles restoring blocked popups by navigating to them.
 */
final class PopupUrlAdapter implements DeltaSource<String>
{
    final PopupBlockedNotifier owner;

    PopupUrlAdapter(PopupBlockedNotifier owner)
    {
        this.owner = owner;
    }

    @Override
    public final void registerDataSetObserver(DataSetObserver observer)
    {
        // NoOp
    }

    @Override
    public final void restore(Delta<String> delta)
    {
        if(delta.isEmpty())
        {
            return;
        }

        for (GroupItem<String> item : delta)
        {
            // Example: restoring three URLs gives the item at index 0 the restored title and the
            // others none, with historyPolicy false for all three. A single URL gets no title and
            // historyPolicy true.
            boolean singleItem = delta.size() == 1;
            boolean first = (delta.size() > 1) && (item.index == 0);
            String title = first
                    ? owner.anchorView.getResources().getString(R.string.tip_popup_restored_title)
                    : null;

            NavigationParamsBuilder request = NavigationRequest.withUrl(item.item).forcePost();
            request.ownerState = TabOpenSource.JavaScript;
            request.storageMode = TabPosition.SAME_AS_LAST_ACTIVE;
            request.title = title;
            request.historyPolicy = singleItem;
            request.open();
        }
    }

    @Override
    public final Delta<String> extract(Collection<String> urls)
    {
        // Diffs the given collection against a copy of itself.
        return Delta.diff(urls, new ArrayList<>(urls));
    }
}
