/*
 * Converts a native navigation history into a list of NavigationEntryData for the DescriptorList
 * interface. The constructor encodes each entry's page state up front. count gives the number of
 * entries, get returns one by position, and size returns the index of the current entry. The
 * native history stays available in a public field after the copy.
 */
package unnamed;

import com.opera.android.op.NavigationEntry;
import com.opera.android.op.NavigationEntryVector;
import com.opera.android.op.NavigationHistory;
import com.opera.android.op.PageState;

import java.util.ArrayList;
import java.util.List;

public final class NavigationHistoryWrapper
implements DescriptorList {
    public NavigationHistory history;
    /**
     * Index of the current entry, as reported by the history when this wrapper was built.
     */
    private final int currentIndex;
    private final List<NavigationEntryData> entries = new ArrayList<NavigationEntryData>();

    public NavigationHistoryWrapper(NavigationHistory navigationHistory) {
        int i;
        this.currentIndex = navigationHistory.current_entry();
        NavigationEntryVector navigationEntryVector = navigationHistory.entries();
        long size = navigationEntryVector.size();
        // The long size is compared against an int counter, and entries are copied in history
        // order.
        for (i = 0; i < size; ++i) {
            NavigationEntry navigationEntry = navigationEntryVector.get(i);
            // Encoding is allowed one retry for each entry.
            byte[] pageState = this.encodeState(navigationEntry, true);
            this.entries.add(new NavigationEntryData(navigationEntry.GetUniqueID(), navigationEntry.GetURL().spec(), navigationEntry.GetVirtualURL().spec(), navigationEntry.GetTitle(), pageState));
        }
        this.history = navigationHistory;
    }

    private byte[] encodeState(NavigationEntry navigationEntry, boolean retry) {
        // Stays null if encoding throws OutOfMemoryError or returns null.
        byte[] pageState = null;
        try {
            pageState = PageState.EncodePageState(navigationEntry.GetPageState(), navigationEntry.GetHasPostData());
        }
        catch (OutOfMemoryError outOfMemoryError) {
        }
        // On failure, ask to free memory and try once more
        if (pageState == null && retry) {
            ImportanceDispatcher.getInstance().dispatch(Importance.IMPORTANT);
            // retry is false here, so there are at most two attempts, and a second failure returns
            // null.
            pageState = this.encodeState(navigationEntry, false);
        }
        return pageState;
    }

    @Override
    public final int count() {
        return this.entries.size();
    }

    @Override
    public final ContentDescriptor get(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to count minus 1.
        return this.entries.get(index);
    }

    @Override
    public final int size() {
        // Returns the current entry index, not the entry count; for example, the third of five
        // entries gives 2.
        return this.currentIndex;
    }
}
