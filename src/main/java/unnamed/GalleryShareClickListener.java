package unnamed;

import android.view.View;
import android.support.v4.app.FragmentActivity;

final class GalleryShareClickListener implements View.OnClickListener {

    final ButtonsProvider parent;

    GalleryShareClickListener(ButtonsProvider contextReference) {
        parent = contextReference;
    }

    @Override
    public final void onClick(View view) {
        // The position is read once and used for both the bounds check and the share.
        ImageGalleryFragment fragment = parent.owner;
        int position = fragment.pager.getCurrentItem();
        if (position < 0 || position >= fragment.itemCount) {
            return;
        }
        // MediaItem.share calls onShareFinished directly, which posts ShareDoneRunnable to clear
        // this flag again. An item not ready is not shared, so the flag stays off for it.
        fragment.sharing = fragment.adapter.media.get(position).ready;
        fragment.updateShareButton();
        FragmentActivity activity = fragment.getActivity();
        ImagePagerAdapter adapter = fragment.adapter;

        if (adapter.media.get(position).ready) {
            adapter.media.get(position).share(activity);
        }
    }
}
