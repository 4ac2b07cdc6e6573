/*
 * Reads the reading-list thumbnail width and height from resources as pixel sizes and truncates
 * any fraction, so 96.7 becomes 96.
 */
package unnamed;

import com.opera.android.R;
import android.content.res.Resources;

final class ThumbnailDimens {
    final int width;
    final int height;

    private ThumbnailDimens(Resources resources) {
        width = (int) resources.getDimension(R.dimen.reading_item_thumbnail_width);
        height = (int) resources.getDimension(R.dimen.reading_item_thumbnail_height);
    }

    ThumbnailDimens(Resources resources, byte b) {
        this(resources);
    }
}
