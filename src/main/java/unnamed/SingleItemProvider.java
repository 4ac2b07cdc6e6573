/*
 * Returns a list holding exactly one newly created SearchToolbarItem on each call.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

final class SingleItemProvider implements ToolbarItemProvider {
    @Override
    public final List<ToolbarItem> getItems() {
        return Collections.singletonList((new SearchToolbarItem((byte) 0)));
    }

}
