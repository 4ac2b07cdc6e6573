/*
 * Serializable pair of a tab's display title and its NewsfeedTabType, as stored in
 * NewsfeedTabsPage.tabInfos.
 */
package unnamed;

import java.io.Serializable;

public final class NewsfeedTabInfo implements Serializable {
    public String title;
    public NewsfeedTabType type;

    NewsfeedTabInfo(String title, NewsfeedTabType type) {
        this.title = title;
        this.type = type;
    }
}
