/*
 * Feeds a pager with pages built from native ads taken from the owning scroll view's ads manager.
 * loadAds refills the ad list and signals a data change. The pager then calls instantiateItem and
 * destroyItem to build and tear down each page. When the scroll view has a view type, pages are
 * rendered from that template; otherwise the scroll view's view provider creates and destroys
 * them.
 */
package com.facebook.ads;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import android.support.v4.view.PagerAdapter;


class NativeAdPagerAdapter extends PagerAdapter {

    private List<NativeAd> ads = new ArrayList<>();

    final NativeAdScrollView scrollView;

    public NativeAdPagerAdapter(NativeAdScrollView scrollView) {
        this.scrollView = scrollView;
    }

    public void loadAds() {
        this.ads.clear();
        // Loads at most maxAds, and never more than the manager's unique ad count.
        int adsToLoad = Math.min(scrollView.maxAds, scrollView.adsManager.getUniqueNativeAdCount());
        for (int i = 0; i < adsToLoad; i++) {
            NativeAd ad = scrollView.adsManager.nextNativeAd();
            ad.setInScrollView(true);
            this.ads.add(ad);
        }
        this.notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Skips ad cleanup for positions past the list, which can occur if loadAds shrank it while
        // old pages were still attached.
        if (position < this.ads.size()) {
            // Uses the same viewType test as instantiateItem, so each page is torn down the way it
            // was built.
            if (scrollView.viewType != null) {
                this.ads.get(position).unregisterView();
            } else {
                scrollView.adViewProvider.destroyView(this.ads.get(position), (View) object);
            }
        }
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return this.ads.size();
    }

    @Override
    public int getItemPosition(Object object) {
        int index = this.ads.indexOf(object);
        // -2 marks an item that is no longer in the adapter
        return index < 0 ? -2 : index;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view;
        if (scrollView.viewType != null) {
            view = NativeAdView.render(
                    scrollView.context, this.ads.get(position), scrollView.viewType, scrollView.viewAttributes);
        } else {
            view = scrollView.adViewProvider.createView(this.ads.get(position), position);
        }

        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page's key object is its view, because instantiateItem returns the view itself.
        return (view == object);
    }
}
