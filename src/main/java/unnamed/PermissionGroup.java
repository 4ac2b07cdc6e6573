/*
 * Pairs a status heading, resolved from a string resource at construction, with the origin strings
 * listed under it.
 */
package unnamed;

import java.util.ArrayList;

final class PermissionGroup {
    ArrayList<String> items = new ArrayList<>();

    String title;

    public PermissionGroup(int titleMsg, ArrayList<String> items) {
        this.title = AppServices.getContext().getString(titleMsg);
        this.items = items;
    }

}
