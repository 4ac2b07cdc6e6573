package unnamed;

import java.util.List;

/**
 * A folder of a tree that TreeBrowserDialog walks: its children, its parent, and whether it still
 * stands (navigable), is the root (special) and takes new folders and confirmation (clickable).
 */
public interface TreeItem<T extends SelectableItem> extends SelectableItem {
    List<T> getChildren();

    TreeItem<T> getParentItem();

    boolean isNavigable();

    boolean isSpecial();

    boolean isClickable();
}
