// Stand-in for Audience Network's horizontally scrolling native ads (com.facebook.ads), which no
// registry serves. Its pager adapter reads the fields; viewType and viewAttributes (the template)
// are null here.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class NativeAdScrollView extends LinearLayout {
    public interface AdViewProvider {
        View createView(NativeAd ad, int position);

        void destroyView(NativeAd ad, View view);
    }

    final Context context;
    final NativeAdsManager adsManager;
    final AdViewProvider adViewProvider;
    final NativeAdView.Type viewType;
    final int maxAds;
    final NativeAdViewAttributes viewAttributes;

    public NativeAdScrollView(Context context, NativeAdsManager manager, AdViewProvider provider, int maxAds) {
        super(context);
        this.context = context;
        adsManager = manager;
        adViewProvider = provider;
        viewType = null;
        this.maxAds = maxAds;
        viewAttributes = null;
    }
}
