/*
 * Wraps an ordered list of section snapshots that SectionAnimator compares pairwise by index.
 */
package unnamed;

import java.util.List;

public final class SectionList {

    final List<SectionItem> items;

    public SectionList(List<SectionItem> items) {
        this.items = items;
    }

}
