package unnamed;

import android.content.res.Resources;

/**
 * An item of a tree that may be chosen, ordered by its sort key.
 */
public interface SelectableItem {
    String getTitle(Resources resources);

    String getSubtitle();

    int getItemType();

    boolean isSelectable();

    String getSortKey();
}
