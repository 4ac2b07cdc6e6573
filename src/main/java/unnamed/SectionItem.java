/*
 * Snapshot of a section's vertical offset, horizontal position truncated to int, and content
 * height, taken at construction so old and new layouts can be compared.
 */
package unnamed;

import com.opera.android.history.HistoryAdapterView.HistorySection;

public final class SectionItem {

    public final HistorySection section;
    public final int y;
    public final int x;
    public final int size;

    public SectionItem(HistorySection section) {
        this.section = section;
        y = section.offsetY;
        x = (int) section.getX();
        size = section.getContentHeight();
    }

}
