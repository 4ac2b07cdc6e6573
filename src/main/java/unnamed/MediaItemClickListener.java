/*
 * Forwards a click on a media item's view to that item's listener, which toggles the gallery
 * controls.
 */
package unnamed;

import android.view.View;

final class MediaItemClickListener implements View.OnClickListener {

    final MediaItem item;

    MediaItemClickListener(MediaItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        item.listener.toggleControls();
    }
}
