/*
 * Supplies the ordered toolbar items that ToolbarItemBinder inflates.
 */
package unnamed;

import java.util.List;

public interface ToolbarItemProvider {
    List<ToolbarItem> getItems();
}
