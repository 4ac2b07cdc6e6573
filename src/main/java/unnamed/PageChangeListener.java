/*
 * Keeps the gallery in step with the pager: on each page selection, it hands the previous position
 * to resumePage, records and marks the new page read, and refreshes the counter and both buttons.
 */
package unnamed;

import android.support.v4.view.ViewPager;

final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    final ImageGalleryFragment fragment;

    PageChangeListener(ImageGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageSelected(int position) {
        // This must run before currentPosition is replaced, or the new position would be passed
        // instead of the old one.
        fragment.adapter.resumePage(fragment.currentPosition);
        fragment.currentPosition = position;
        fragment.markRead(position);
        fragment.updateCounter(position);
        fragment.updateDownloadButton();
        fragment.updateShareButton();
    }
}
