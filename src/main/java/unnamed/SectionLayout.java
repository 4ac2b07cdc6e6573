/*
 * Describes one layout transition of history sections: the section snapshots, the adapter position
 * involved, how many rows after it to remove, and whether it collapses. The constructor derives
 * the span of first positions over attached sections. findSectionAt locates the section that
 * covers position in any snapshot list.
 */
package unnamed;

import com.opera.android.history.HistoryAdapterView.HistorySection;

public final class SectionLayout {

    public final SectionList sections;
    public final int firstIndex;
    public final int lastIndex;
    public final int position;
    public final int removeCount;
    public final boolean collapsed;
    public boolean animating;
    public boolean pending;
    public SectionList animatedSections;

    public SectionLayout(SectionList sections, int position, int removeCount, boolean collapsed) {
        this.sections = sections;
        this.position = position;
        this.removeCount = removeCount;
        this.collapsed = collapsed;

        // With no attached sections, firstIndex stays Integer.MAX_VALUE and lastIndex stays
        // Integer.MIN_VALUE.
        int firstIndex = Integer.MAX_VALUE;
        int lastIndex = Integer.MIN_VALUE;
        for (SectionItem item : sections.items) {
            HistorySection section = item.section;
            if (section.isDetached()) {
                continue;
            }
            firstIndex = Math.min(HistorySection.getFirstPosition(section), firstIndex);
            // This is the largest first position, not the last row of that section.
            lastIndex = Math.max(HistorySection.getFirstPosition(section), lastIndex);
        }

        this.firstIndex = firstIndex;
        this.lastIndex = lastIndex;
    }

    public final HistorySection findSectionAt(SectionList sections) {
        for (SectionItem item : sections.items) {
            int itemCount = HistorySection.getItemCount(item.section);
            int startIndex = HistorySection.getFirstPosition(item.section);
            // Half-open range: a section starting at 10 with 4 items covers positions 10 to 13.
            // Null comes back when no section covers position.
            if (startIndex <= position && position < startIndex + itemCount) {
                return item.section;
            }
        }
        return null;
    }

}
