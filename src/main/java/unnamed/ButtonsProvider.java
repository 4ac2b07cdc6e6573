/*
 * Supplies the gallery toolbar's download and share items, each built by
 * ToolbarItemBinder.createItem with an icon, a tint and a click listener that reaches the fragment
 * through the owner field.
 */
package unnamed;

import com.opera.android.R;
import java.util.Arrays;
import java.util.List;

final class ButtonsProvider implements ToolbarItemProvider {

    final ImageGalleryFragment owner;

    ButtonsProvider(ImageGalleryFragment owner) {
        this.owner = owner;
    }

    @Override
    public final List<ToolbarItem> getItems() {
        // Arrays.asList returns a fixed-size list, so callers cannot add or remove items from it.
        return Arrays.asList(
                ToolbarItemBinder.createItem(
                        2130837862, 2131558947,
                        new DownloadClickListener(this), R.id.download_button
                ), ToolbarItemBinder
                        .createItem(
                                2130837942, 2131558947, new GalleryShareClickListener(this),
                                R.id.share_button
                        )
        );
    }
}
