/*
 * List item wrapping a SocialSource, reported as view type 101; click and event handlers use that
 * type to find source rows.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.social.SocialSource;

public final class SocialSourceItem extends ValueListItem<SocialSource> {
    public SocialSourceItem(SocialSource sourceEntry) {
        super(sourceEntry);
    }

    @Override
    public final int getViewType() {
        return 101;
    }
}
