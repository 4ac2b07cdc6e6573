package unnamed;

import java.io.Serializable;

/**
 * Title and type of one tab; its position is its index in tabInfos.
 */
public final class NewsfeedTabInfo implements Serializable {
    public String title;
    public NewsfeedTabType type;

    NewsfeedTabInfo(String title2, NewsfeedTabType type2) {
        title = title2;
        type = type2;
    }
}
