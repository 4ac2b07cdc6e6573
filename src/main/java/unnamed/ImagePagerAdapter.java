/*
 * Pages gallery media in a ViewPager. The constructor turns each MediaInfo into an ImageItemHolder
 * or a VideoItem, instantiateItem builds and attaches the view of the item at a position, and
 * destroyItem resets that item and detaches its view. The page object is the view itself, so
 * isViewFromObject compares by identity.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import android.support.v4.view.PagerAdapter;

final class ImagePagerAdapter extends PagerAdapter {
    final List<MediaItem> media = new ArrayList<>();
    private final LayoutInflater inflater;

    ImagePagerAdapter(GalleryCallbacks callbacks, LayoutInflater inflater, List<MediaInfo> infos) {
        this.inflater = inflater;

        for(int index = 0; index < infos.size(); ++index) {
            MediaInfo info = infos.get(index);
            // Infos that are neither normal nor animated are skipped, so page positions can differ
            // from info indexes.
            if(info.isNormal()) {
                this.media.add(new ImageItemHolder(callbacks, info));
            } else if(info.isAnimated()) {
                // The flag is true only when the video is the very first info.
                this.media.add(new VideoItem(callbacks, info, index == 0));
            }
        }

    }

    @Override
    public final int getCount() {
        return this.media.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup group, int position) {
        View view = this.media.get(position).createView(this.inflater, group);
        group.addView(view);
        return view;
    }

    @Override
    public final void destroyItem(ViewGroup group, int position, Object item) {
        media.get(position).reset();
        View view = (View)item;
        group.removeView(view);
    }

    @Override
    public final boolean isViewFromObject(View view, Object item) {
        return view == item;
    }

    public final void resumePage(int position) {
        media.get(position).onPause();
    }
}
